package work;

/** Hears how loading work ends. */
public interface WorkCallback {
}
