package capabilities;

/** Packs a renderer's support levels (format, adaptive, tunneling, hardware) into one int. */
public final class CapabilityFlags {
    public static int of(int format, int adaptive, int tunneling, int hardware) {
        // Plain OR, so each argument must use its own bits. Overlapping values merge and cannot be
        // told apart.
        return format | adaptive | tunneling | hardware;
    }
}
