package androidx.fragment.app;

// A fragment operation an animation belongs to.
public class OoOoOoO0O0o0O0Oo_2 {
}
