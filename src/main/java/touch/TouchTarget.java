package touch;

/** A view that takes the gestures its helper detects. */
public interface TouchTarget {
}
