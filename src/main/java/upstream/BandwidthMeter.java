package upstream;

/**
 * Estimates the bandwidth available for loading.
 */
public interface BandwidthMeter {
}
