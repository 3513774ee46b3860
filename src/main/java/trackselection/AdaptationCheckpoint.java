package trackselection;

/**
 * At this total bandwidth, this much is allocated to the group.
 */
public class AdaptationCheckpoint {
    /**
     * In the same unit as the bitrates summed by addCheckpoint.
     */
    public final long totalBandwidth, allocatedBandwidth;

    public AdaptationCheckpoint(long totalBandwidth, long allocatedBandwidth) {
        this.totalBandwidth = totalBandwidth;
        this.allocatedBandwidth = allocatedBandwidth;
    }
}
