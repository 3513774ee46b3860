package resource;

/** A piece of loading work. */
public class WorkItem {
}
