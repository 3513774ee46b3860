package resource;

/** Runs loading work. */
public class WorkEngine {
}
