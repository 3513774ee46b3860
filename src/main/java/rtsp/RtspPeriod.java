package rtsp;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;

import compat.TypedWrapper;

/** An RTSP media period: one loader per track, its seeks, and its transport (UDP, or RTP over TCP). */
public class RtspPeriod {
    /**
     * One above Long.MIN_VALUE. A seek field holding this has no position.
     */
    private static final long UNSET = -9223372036854775807L;

    public final TypedWrapper listener;
    /**
     * The kind-23 wrapper around this period, which loaders report their results to.
     */
    public final TypedWrapper internalListener = new TypedWrapper(23, this);
    /**
     * Bound to the main looper, so load results posted here run on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final RtspClient client = new RtspClient();
    /**
     * Not final, because the TCP retry swaps in a new list.
     */
    public ArrayList loaderWrappers = new ArrayList();
    public final ArrayList selectedLoadInfos = new ArrayList();
    /**
     * The transport handed to each new loader. The TCP retry switches it to RTP/AVP/TCP.
     */
    public Object dataChannelFactory = "RTP/AVP";
    public boolean prepared, usingRtpTcp, notifyDiscontinuity;
    public int portBindingRetryCount;
    public IOException preparationError, playbackException;
    public long bufferedPositionUs, pendingSeekUs = UNSET, requestedSeekUs = UNSET, tcpRetrySeekUs = UNSET;

    public RtspPeriod(TypedWrapper listener) {
        this.listener = listener;
    }

    public static ArrayList selectedLoadInfos(RtspPeriod p) { return p.selectedLoadInfos; }

    public static TypedWrapper listenerOf(RtspPeriod p) { return p.listener; }

    public static boolean isSeekPending(RtspPeriod p) { return p.pendingSeekUs != UNSET; }

    public static long pendingSeekPositionUs(RtspPeriod p) { return p.pendingSeekUs; }

    public static long requestedSeekPositionUs(RtspPeriod p) { return p.requestedSeekUs; }

    public static long tcpRetrySeekPositionUs(RtspPeriod p) { return p.tcpRetrySeekUs; }

    public static void clearPendingSeek(RtspPeriod p) { p.pendingSeekUs = UNSET; }

    public static void clearRequestedSeek(RtspPeriod p) { p.requestedSeekUs = UNSET; }

    public static void clearTcpRetrySeek(RtspPeriod p) { p.tcpRetrySeekUs = UNSET; }

    /** Restarts every live track's load over RTP on the RTSP connection (TCP). */
    public static void retryWithRtpTcp(RtspPeriod p) {
        p.usingRtpTcp = true;
        p.dataChannelFactory = "RTP/AVP/TCP";
        // The list is replaced before restarting, so only the new wrappers stay listed.
        ArrayList old = p.loaderWrappers;
        p.loaderWrappers = new ArrayList();
        for (Object o : old) {
            LoaderWrapper w = (LoaderWrapper) o;
            // Canceled wrappers are dropped, not restarted.
            if (w.canceled) continue;
            w.cancelLoad();
            // Keeps the same track and index, now with the TCP transport.
            LoaderWrapper retry = new LoaderWrapper(p, w.loadInfo.loadable.track, w.index, p.dataChannelFactory);
            p.loaderWrappers.add(retry);
            retry.startLoading();
        }
    }

    public long getBufferedPositionUs() {
        return bufferedPositionUs;
    }

    /**
     * Before any data over UDP the seek waits for the TCP retry; while a seek is pending only the
     * newest request is kept, and it is issued once the pending one settles.
     */
    public long seekToUs(long positionUs) {
        // With nothing buffered and still on UDP, the seek is held until the TCP retry.
        if (getBufferedPositionUs() == 0 && !usingRtpTcp) {
            tcpRetrySeekUs = positionUs;
            return positionUs;
        }
        // Always recorded, so the newest request wins even while another seek is pending.
        requestedSeekUs = positionUs;
        // While a seek is pending no new client seek is issued, but the caller still gets its
        // position back.
        if (isSeekPending(this)) return positionUs;
        pendingSeekUs = positionUs;
        client.seekToUs(positionUs);
        return positionUs;
    }
}
