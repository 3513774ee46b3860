package androidx.fragment.app;

/** A fragment of the app: a part of a screen. */
public class OoOoOo0o0OoO0oOo_2 extends Fragment {
}
