/*
 * Robolectric tests of UI codes run through PlainTasksTest.run. They cover a floating view's
 * dialog, side sheet settling, a clock driving a seek view, unlocking and a toast, scroller, panel
 * and danmaku timer updates, and danmaku following the player and a preference. They also cover a
 * description switcher that reposts itself. Work posted to the main looper is run by idling or
 * advancing it.
 */
package androidx.lifecycle;

import static androidx.lifecycle.PlainTasksTest.run;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.*;
import android.view.View;
import android.widget.TextView;
import android.widget.MediaController.MediaPlayerControl;
import com.github.catvod.utils.Utils;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.tornerix.android.tv.App;
import com.tornerix.android.tv.ui.activity.MainActivity;
import com.tornerix.android.tv.ui.custom.CustomSeekView;
import danmaku.*;
import drag.DragHelper;
import floating.*;
import holder.PanelHolder;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.*;
import master.flame.danmaku.ui.widget.DanmakuView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;
import panel.PanelView;
import render.DrawTask;
import scroll.*;
import setting.*;
import sheet.SettlingTracker;
import time.Clock;
import util.ClockTask;

@RunWith(RobolectricTestRunner.class)
public class UiTasksTest {
    final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Dynamic proxy: isPlaying returns playing, getDuration 1000 and any other method position, so
     * player(true, 500) reports 500 of 1000.
     */
    static MediaPlayerControl player(boolean playing, int position) {
        return (MediaPlayerControl) Proxy.newProxyInstance(UiTasksTest.class.getClassLoader(), new Class[]{MediaPlayerControl.class},
                (p, m, a) -> m.getName().equals("isPlaying") ? playing : m.getName().equals("getDuration") ? 1000 : position);
    }

    @Test
    public void floatingViewShownInDialogThenDismissed() {
        Robolectric.buildActivity(Activity.class).setup();
        var view = new FloatingView(ctx);
        // The pending task fails the test if it ever runs, so the two-second idle below passes
        // only if code 7 cancelled it.
        view.pendingTask = () -> fail();
        App.post(view.pendingTask, 1000);
        run(7, new YoutubeService(view));
        var dialog = view.popup.dialog;
        assertTrue(dialog.isShowing());
        // The dialog must show with no dimming behind it.
        assertEquals(0f, dialog.getWindow().getAttributes().dimAmount, 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        run(8, view.popup);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sideSheetKeepsSettlingOrTakesTarget() {
        var behavior = new SideSheetBehavior();
        behavior.state = SideSheetBehavior.STATE_SETTLING;
        var tracker = new SettlingTracker(behavior);
        // While the drag helper is still scrolling the tracker must repost itself; with no helper
        // it must set the behavior's state to the target, 3.
        tracker.targetState = 3;
        behavior.viewDragHelper = new DragHelper(ctx);
        behavior.viewDragHelper.scroller.startScroll(0, 0, 100, 0, 1000);
        run(11, tracker);
        assertTrue(tracker.runnablePosted);
        behavior.viewDragHelper = null;
        run(11, tracker);
        assertEquals(3, behavior.state);
    }

    @Test
    public void clockTicksAndSeekViewFollowsPlayer() {
        var clock = new Clock("HH:mm:ss");
        var text = new TextView(ctx);
        // A null entry among the clock's views checks that a tick passes over it and still updates
        // the text view.
        clock.views.addAll(Arrays.asList(null, text));
        var seek = new CustomSeekView(ctx, player(true, 500));
        clock.listener = seek;
        run(13, new ClockTask(clock));
        assertEquals(clock.format.format(clock.date), text.getText().toString());
        assertEquals(500, seek.getProgress());
        // A listener that throws checks that a tick does not pass the listener's exception out of
        // run.
        clock.listener = () -> { throw new IllegalStateException(); };
        run(13, new ClockTask(clock));
        seek = new CustomSeekView(ctx, player(true, 300));
        // Code 6 on the seek view must take the player's current position, 300, as its progress.
        run(6, seek);
        assertEquals(300, seek.getProgress());
    }

    @Test
    public void unlockAndRemoveAdsToast() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        activity.locked = true;
        // Code 9 must unlock the activity; code 14 must show a toast formatted from remove_ads_num
        // with its argument.
        run(9, activity);
        assertFalse(activity.locked);
        run(14, "3");
        assertEquals(ctx.getString(com.tornerix.android.xm.R.string.remove_ads_num, "3"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scrollerPanelAndTimerUpdate() {
        var scroller = new FastScrollHelper(new View(ctx));
        scroller.pending = true;
        // Code 17 must clear the pending flag and fade the thumb fully, to alpha 0.
        run(17, new AlphaRunnable(scroller));
        assertFalse(scroller.pending);
        assertEquals(0f, scroller.thumb.getAlpha(), 0f);
        var panel = new PanelView(ctx);
        panel.pending = "p";
        // Code 26 must copy the panel's pending text into it.
        run(26, new PanelHolder(panel));
        assertEquals("p", panel.getText().toString());
        var timer = new DanmakuTimer();
        DrawTask old = timer.drawTask = new DrawTask();
        // Code 18 must cancel the timer's current draw task.
        run(18, timer);
        assertTrue(old.cancelled);
    }

    @Test
    public void danmakuFollowsPlayerAndPreference() {
        var view = new DanmakuView(ctx);
        view.prepare();
        var controller = new DanmakuController(player(true, 700), view);
        // With the danmu preference on, the view must follow the player to 700 and be shown; with
        // it off, both flags must be false.
        Utils.put(true, "danmu");
        run(19, controller);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(700, view.handler.position);
        assertTrue(view.handler.shown && view.mDanmakuVisible);
        Utils.put(false, "danmu");
        run(19, controller);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(view.handler.shown || view.mDanmakuVisible);
    }

    @Test
    public void descriptionSwitchesAndReposts() {
        var text = new TextView(ctx);
        // Twelve identical descriptions, then three, must each leave that description shown.
        run(22, new DescriptionSwitcher(new SettingBinding(text), Collections.nCopies(12, "d")));
        assertEquals("d", text.getText().toString());
        run(22, new DescriptionSwitcher(new SettingBinding(text), List.of("e", "e", "e")));
        assertEquals("e", text.getText().toString());
        // The next main-looper task must be due 10000 ms from now, so the switcher has reposted
        // itself.
        assertEquals(10000, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis());
    }
}
