/*
 * Holds one shared UUID constant, built from its most and least significant 64-bit halves.
 */
package mediaitem;

import java.util.UUID;

/** Shared media constants. */
public final class MediaConstants {
    public static final UUID BASE_UUID = new UUID(0x1000L, 0x800000AA00389B71L);
}
