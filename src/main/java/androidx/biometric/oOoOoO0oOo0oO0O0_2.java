package androidx.biometric;

/** A biometric prompt. */
public class oOoOoO0oOo0oO0O0_2 {
}
