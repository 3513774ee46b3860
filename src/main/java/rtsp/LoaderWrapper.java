package rtsp;

/** Runs one track's load for a period. */
public class LoaderWrapper {
    public final LoadInfo loadInfo;
    public final int index;
    public boolean loading, canceled;

    public LoaderWrapper(RtspPeriod period, MediaTrack track, int index, Object transport) {
        this.loadInfo = new LoadInfo(track, transport);
        this.index = index;
    }

    public void startLoading() {
        loading = true;
    }

    public void cancelLoad() {
        loading = false;
        canceled = true;
    }
}
