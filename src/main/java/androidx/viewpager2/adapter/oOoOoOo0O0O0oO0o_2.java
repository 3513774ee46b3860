package androidx.viewpager2.adapter;

/** A pager adapter that shows fragments. */
public class oOoOoOo0O0O0oO0o_2 {
}
