package audioproc;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

/** The stage that changes the speed and pitch of the audio. */
public class PitchShifter implements AudioStage {
    public float speed;
    public float pitch;
    public StageFormat pendingInputFormat;
    public StageFormat pendingOutputFormat;
    public StageFormat inputFormat;
    public StageFormat outputFormat;
    public ByteBuffer buffer;
    public ShortBuffer shortBuffer;
    public ByteBuffer outputBuffer;
    public int pendingOutputSampleRate;
}
