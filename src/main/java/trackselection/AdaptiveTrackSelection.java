/*
 * Keeps the bandwidth meter, the ms thresholds for raising and lowering quality and for what is
 * retained after a discard, and the checkpoint list. addCheckpoint builds such lists for several
 * groups at once from one set of bitrates.
 */
package trackselection;

import collect.ImmutableList;
import collect.ImmutableListBuilder;
import common.TrackGroup;
import upstream.BandwidthMeter;

import java.util.List;

/**
 * Switches between its tracks by the measured bandwidth, allocated along its checkpoints.
 */
public class AdaptiveTrackSelection extends BaseTrackSelection {
    public final BandwidthMeter bandwidthMeter;
    public final long minDurationForQualityIncreaseMs, maxDurationForQualityDecreaseMs, minDurationToRetainAfterDiscardMs;
    public final ImmutableList adaptationCheckpoints;

    public AdaptiveTrackSelection(TrackGroup group, int[] tracks, BandwidthMeter bandwidthMeter, long minDurationForQualityIncreaseMs,
            long maxDurationForQualityDecreaseMs, long minDurationToRetainAfterDiscardMs, ImmutableList adaptationCheckpoints) {
        super(group, tracks);
        this.bandwidthMeter = bandwidthMeter;
        this.minDurationForQualityIncreaseMs = minDurationForQualityIncreaseMs;
        this.maxDurationForQualityDecreaseMs = maxDurationForQualityDecreaseMs;
        this.minDurationToRetainAfterDiscardMs = minDurationToRetainAfterDiscardMs;
        this.adaptationCheckpoints = adaptationCheckpoints;
    }

    /**
     * Adds to each non-null builder a checkpoint of the summed bitrates and that group's own one.
     */
    public static void addCheckpoint(List<ImmutableListBuilder> builders, long[] bitrates) {
        // Sums every group's bitrate, including groups whose builder is null.
        long total = 0;
        for (long bitrate : bitrates) {
            total += bitrate;
        }
        // Bitrates must have at least as many entries as builders, since index i reads
        // bitrates[i].
        for (int i = 0; i < builders.size(); i++) {
            ImmutableListBuilder builder = builders.get(i);
            if (builder != null) {
                // For bitrates {300, 700}, total is 1000: builder 0 gets (1000, 300) and builder 1
                // gets (1000, 700).
                builder.add(new AdaptationCheckpoint(total, bitrates[i]));
            }
        }
    }
}
