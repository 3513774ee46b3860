package rtsp;

/** Work posted to a period's handler; kind 1 finishes preparation. */
public class PeriodTask implements Runnable {
    private final RtspPeriod period;
    private final int kind;

    public PeriodTask(RtspPeriod period, int kind) {
        this.period = period;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any other kind does nothing here.
        if (kind == 1) period.prepared = true;
    }
}
