// Stand-in for androidx.media3's AsynchronousMediaCodecCallback (outside code): flush bookkeeping
// of a codec run in asynchronous mode.
package androidx.media3.exoplayer.mediacodec;

public class AsynchronousMediaCodecCallback {
    public final Object lock = new Object();
    public boolean shutDown;
    public long pendingFlushCount;
    public IllegalStateException internalException;
    public int flushes;

    public void setInternalException(IllegalStateException e) {
        internalException = e;
    }

    public void flushInternal() {
        flushes++;
    }
}
