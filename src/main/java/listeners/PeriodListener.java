package listeners;

/** Marks a listener of a media period's session. */
public interface PeriodListener {
}
