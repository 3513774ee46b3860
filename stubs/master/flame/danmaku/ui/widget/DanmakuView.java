// Stand-in for DanmakuFlameMaster's DanmakuView (outside code): the danmaku layer and its handler.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import draw.RenderHandler;

public class DanmakuView extends View {
    public RenderHandler handler;
    public boolean mDanmakuVisible;
    public boolean mClearFlag;

    public DanmakuView(Context context) {
        super(context);
    }

    public void prepare() {
        // Uses the main looper; the library draws on its own thread by default.
        handler = new RenderHandler(Looper.getMainLooper());
        handler.ready = true;
    }

    public void hide() {
        mDanmakuVisible = false;
        if (handler == null) return;
        handler.danmakusVisible = false;
        handler.obtainMessage(9).sendToTarget();
    }
}
