package app.fragment;

// A dialog shown at most once at a time.
public interface ExclusiveDialog {
}
