package androidx.fragment.app;

// A special effect of a fragment operation; complete once it has run or been cancelled.
public class OoOoOo0O0o0oO0o0_2 {
    public boolean completed;

    /**
     * Only sets the flag; repeated calls change nothing.
     */
    public void oOoOoOo0O0O0oO0o() {
        completed = true;
    }
}
