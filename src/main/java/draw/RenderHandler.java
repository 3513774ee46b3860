package draw;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** The danmaku draw handler: 1 seeks to a position, 8 shows danmaku, 9 hides them. */
public class RenderHandler extends Handler {
    public boolean ready;
    public boolean danmakusVisible;
    public boolean shown;
    public long position;

    public RenderHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        // Message 1 must carry a Long in obj: another type throws ClassCastException, and null
        // throws on unboxing.
        if (msg.what == 1) position = (Long) msg.obj;
        else if (msg.what == 8) shown = true;
        else if (msg.what == 9) shown = false;
    }
}
