package audioproc;

/** The sample rate, channel count and encoding an audio stage works in. */
public class StageFormat {
    /**
     * -1 in every field. equals is not overridden, so compare fields or this reference, not a new
     * StageFormat(-1, -1, -1).
     */
    public static final StageFormat NOT_SET = new StageFormat(-1, -1, -1);
    public final int sampleRate;
    public final int channelCount;
    public final int encoding;

    public StageFormat(int sampleRate, int channelCount, int encoding) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
    }
}
