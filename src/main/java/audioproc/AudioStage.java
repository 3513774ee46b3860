package audioproc;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** A stage of the audio processing chain. */
public interface AudioStage {
    /**
     * A shared zero-capacity direct buffer in native byte order. Stages can hand it out when they
     * have no output.
     */
    ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());
}
