/*
 * Runs one deferred action, picked by an integer kind fixed at construction, against a single
 * target object. run reads the kind once and casts the target to the type that branch needs. Kinds
 * 0 through 27 each have their own branch, and any other value falls to the proxy-listener branch.
 * The branches share no state inside this class. Each reads and changes fields of its own target,
 * such as lifecycle counters, codec flush counts, sheet settling flags, clock views and danmaku
 * render state.
 */
package androidx.lifecycle;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media3.exoplayer.mediacodec.AsynchronousMediaCodecCallback;
import androidx.media3.exoplayer.video.CompositingVideoSinkProvider;

import base.BaseActivity;
import base.Notice;

import callback.IndexedCallback;
import callback.ListCallback;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Config;
import com.tornerix.android.tv.bean.History;
import com.tornerix.android.tv.db.AppDatabase;
import com.tornerix.android.tv.ui.activity.MainActivity;
import com.tornerix.android.tv.ui.custom.CustomSeekView;
import com.tornerix.android.xm.R;
import com.tornerix.quickjs.crawler.Spider;
import com.github.catvod.utils.Utils;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.timepicker.oOoO0o0oOo0oO0Oo;
import com.jeffmony.m3u8library.VideoProcessManager;
import com.jeffmony.m3u8library.listener.IVideoTransformListener;

import config.ConfigLoader;
import config.ConfigStore;
import config.Configs;

import danmaku.DanmakuController;
import danmaku.DanmakuTimer;

import dialog.ViewDialog;

import dispatch.TaskRunnable;

import drag.DragHelper;

import draw.RenderHandler;

import fetch.FetchRequest;

import floating.FloatingView;
import floating.YoutubeService;

import holder.PanelHolder;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import master.flame.danmaku.ui.widget.DanmakuView;

import misc.Refresher;

import org.chromium.net.AndroidTelephonyManagerBridge;
import org.chromium.net.ProxyChangeListener;

import panel.PanelView;

import render.DrawTask;

import scroll.AlphaRunnable;
import scroll.FastScrollHelper;

import setting.DescriptionSwitcher;
import setting.ResetTask;
import setting.RestartTask;
import setting.SettingCallback;
import setting.SettingPage;

import sheet.SettlingTracker;

import stats.PlayTimer;

import time.Clock;

import util.ClockTask;
import util.Res;
import util.TickListener;

import work.DelayedTask;
import work.TaskManager;

/**
 * Runs one of several small tasks on the given target, chosen by the kind passed in.
 */
public final class OoO0oOoO0o0OoOo0_2 implements Runnable {
    /**
     * Selects the branch taken in run. It is final, so an instance always performs the same action
     * however often it runs.
     */
    public final int oOo0oO0o0O0O0Oo0;
    /**
     * Object the chosen branch acts on. Its runtime type must match what that branch casts to; for
     * kind 14 it is the String placed into the notice text.
     */
    public final Object oOoO0OoO0oOo0oOo;

    /**
     * Nothing here checks that the target fits the kind, so a mismatch shows up only as a
     * ClassCastException when run executes.
     */
    public OoO0oOoO0o0OoOo0_2(int code, Object target) {
        this.oOo0oO0o0O0O0Oo0 = code;
        this.oOoO0OoO0oOo0oOo = target;
    }

    @Override
    public final void run() {
        switch (oOo0oO0o0O0O0Oo0) {

            case 0:
                ProcessLifecycleOwner lifecycleOwner = (ProcessLifecycleOwner) oOoO0OoO0oOo0oOo;
                // Pause is dispatched only if no activity is resumed when this runs, so a resume
                // that arrived after posting prevents it.
                if (lifecycleOwner.resumedCounter == 0) {
                    lifecycleOwner.pauseSent = true;
                    lifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // Stop also needs pause to have been sent, so with the started count at 0 but an
                // activity still resumed, neither event fires. pauseSent and stopSent record what
                // has already been dispatched.
                if (lifecycleOwner.startedCounter == 0 && lifecycleOwner.pauseSent) {
                    lifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    lifecycleOwner.stopSent = true;
                }
                break;

            case 1:
                AsynchronousMediaCodecCallback codecCallback = (AsynchronousMediaCodecCallback) oOoO0OoO0oOo0oOo;
                // The counter and the shutdown flag are read and changed under the callback's
                // lock, so this step does not interleave with other holders of that lock.
                synchronized (codecCallback.lock) {
                    // After shutdown the return leaves run at once, and no flush is counted.
                    if (codecCallback.shutDown) {
                        return;
                    }
                    // Each run consumes one pending flush. With two pending, the first run leaves
                    // 1 and returns; the second reaches 0 and calls flushInternal. A count below
                    // zero is stored as an IllegalStateException instead of flushing.
                    codecCallback.pendingFlushCount -= 1;
                    if (codecCallback.pendingFlushCount > 0) {
                        return;
                    }
                    if (codecCallback.pendingFlushCount < 0) {
                        codecCallback.setInternalException(new IllegalStateException());
                    } else {
                        codecCallback.flushInternal();
                    }
                }
                break;

            case 2:
                CompositingVideoSinkProvider sinkProvider = (CompositingVideoSinkProvider) oOoO0OoO0oOo0oOo;
                CompositingVideoSinkProvider.oOoOoOoOoOoOoO0o(sinkProvider);
                break;

            case 3:
                List items = (List) oOoO0OoO0oOo0oOo;
                History.processList(items);
                break;

            case 4:
                Spider spider = (Spider) oOoO0OoO0oOo0oOo;
                Spider.execute(spider);
                break;

            case 5:
                oOoO0o0oOo0oO0Oo timePickerView = (oOoO0o0oOo0oO0Oo) oOoO0OoO0oOo0oOo;
                timePickerView.OoOoOo0O0o0oO0o0();
                break;

            case 6:
                CustomSeekView seekView = (CustomSeekView) oOoO0OoO0oOo0oOo;
                int i = CustomSeekView.INITIAL_VALUE;
                seekView.updateProgress();
                break;

            case 7:
                YoutubeService youtubeService = (YoutubeService) oOoO0OoO0oOo0oOo;
                FloatingView floatingView = youtubeService.floatingView;
                // A popup is created only when none exists yet and the app has a current activity;
                // otherwise this run does nothing.
                if (floatingView.popup == null && App.instance.activity != null) {
                    // A view can have only one parent, so it is detached from its current
                    // container before the dialog takes it.
                    if (floatingView.getParent() != null) ((ViewGroup) floatingView.getParent()).removeView(floatingView);
                    ViewDialog viewDialog = new ViewDialog(floatingView);
                    Dialog shownDialog = viewDialog.dialog;
                    // A dim amount of 0 leaves the content behind the dialog undimmed.
                    shownDialog.getWindow().setDimAmount(0.0F);
                    shownDialog.show();
                    // Storing the dialog in popup makes later runs skip at the null check. The
                    // view's pending task is then removed.
                    floatingView.popup = viewDialog;
                    App.removeCallbacks(floatingView.pendingTask);
                }
                break;

            case 8:
                ViewDialog dialog = (ViewDialog) oOoO0OoO0oOo0oOo;
                dialog.dismiss();
                break;

            case 9:
                MainActivity activity = (MainActivity) oOoO0OoO0oOo0oOo;
                activity.locked = false;
                break;

            case 10:
                IVideoTransformListener transformListener = (IVideoTransformListener) oOoO0OoO0oOo0oOo;
                VideoProcessManager.oOoOoOo0oOo0o0oO(transformListener);
                break;

            case 11:
                SettlingTracker tracker = (SettlingTracker) oOoO0OoO0oOo0oOo;
                // The flag is cleared first so that continueSettlingToState can post this tracker
                // again while the drag helper is still moving.
                tracker.runnablePosted = false;
                SideSheetBehavior behavior = tracker.behavior;
                DragHelper dragHelper = behavior.viewDragHelper;
                // If the helper still has movement to finish, another step is scheduled toward the
                // same target state. Otherwise a sheet still marked as settling is moved straight
                // to that target state.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    tracker.continueSettlingToState(tracker.targetState);
                } else if (behavior.state == SideSheetBehavior.STATE_SETTLING) {
                    behavior.setStateInternal(tracker.targetState);
                }
                break;

            case 12:
                com.github.catvod.crawler.Spider crawler = (com.github.catvod.crawler.Spider) oOoO0OoO0oOo0oOo;
                crawler.destroy();
                break;

            case 13:
                ClockTask clockTask = (ClockTask) oOoO0OoO0oOo0oOo;
                Clock clock = clockTask.clock;
                Date date = clock.date;
                try {
                    // The clock's single Date is updated in place and then formatted for each
                    // non-null view. Any exception from the listener or the formatting is
                    // swallowed and ends the remaining updates for this tick.
                    date.setTime(System.currentTimeMillis());
                    TickListener tickListener = clock.listener;
                    if (tickListener != null) tickListener.onTick();
                    for (TextView textView : clock.views) {
                        if (textView != null) textView.setText(clock.format.format(date));
                    }
                } catch (Exception ignored) {
                }
                break;

            case 14:
                String value = (String) oOoO0OoO0oOo0oOo;
                Notice.show(Res.getString(R.string.remove_ads_num, value));
                break;

            case 15:
                FetchRequest request = (FetchRequest) oOoO0OoO0oOo0oOo;
                // The request's stored result is handed to its callback, which must be a
                // ListCallback, and the result must be an ArrayList.
                ArrayList result = (ArrayList) request.result;
                ((ListCallback) request.callback).onResult(result);
                break;

            case 16:
                PlayTimer timer = (PlayTimer) oOoO0OoO0oOo0oOo;
                // A report happens only once elapsed reaches 300000, and elapsed is then reset to
                // 0. For example, 299999 does nothing, while 300000 reports and starts counting
                // from 0 again.
                if (timer.elapsed >= 300000) {
                    timer.reporter.report();
                    timer.elapsed = 0;
                }
                break;

            case 17:
                AlphaRunnable alphaRunnable = (AlphaRunnable) this.oOoO0OoO0oOo0oOo;
                FastScrollHelper fastScroller = alphaRunnable.scroller;
                // pending is cleared before update so that the scroller can schedule this task
                // again.
                fastScroller.pending = false;
                fastScroller.update();
                break;

            case 18:
                DanmakuTimer danmakuTimer = (DanmakuTimer) oOoO0OoO0oOo0oOo;
                DrawTask drawTask = danmakuTimer.drawTask;
                // The previous draw task, if any, is cancelled before the timer restarts.
                if (drawTask != null) {
                    drawTask.cancel();
                }
                danmakuTimer.restart();
                break;

            case 19:
                DanmakuController controller = (DanmakuController) oOoO0OoO0oOo0oOo;
                // Everything below is skipped when the controller has no view.
                if (controller.danmakuView != null) {
                    // The view is moved to the player position only while playing and with a ready
                    // handler. Queued handler messages are removed first, so the message carrying
                    // the current position is the only one left to handle.
                    if (controller.isPlaying() && controller.danmakuView.handler != null && controller.danmakuView.handler.ready) {
                        DanmakuView danmakuView = controller.danmakuView;
                        long position = controller.getPosition();
                        Handler danmakuHandler = danmakuView.handler;
                        if (null == danmakuHandler) {
                            danmakuView.prepare();
                            danmakuHandler = danmakuView.handler;
                        } else {
                            danmakuHandler.removeCallbacksAndMessages(null);
                        }

                        if (null != danmakuHandler) {
                            danmakuHandler.obtainMessage(1, Long.valueOf(position)).sendToTarget();
                        }
                    }
                    // The "danmu" preference, false by default, decides visibility. When it is
                    // true the view is marked visible, and a handler not yet showing clears
                    // messages 8 and 9 and sends 8 once. When it is false the view is hidden.
                    if (Utils.getBoolean("danmu", false)) {
                        controller.danmakuView.mDanmakuVisible = true;
                        controller.danmakuView.mClearFlag = false;
                        RenderHandler renderHandler = controller.danmakuView.handler;
                        if (null != renderHandler && !renderHandler.danmakusVisible) {
                            renderHandler.danmakusVisible = true;
                            renderHandler.removeMessages(8);
                            renderHandler.removeMessages(9);
                            renderHandler.obtainMessage(8, null).sendToTarget();
                        }
                    } else {
                        controller.danmakuView.hide();
                    }
                }
                break;

            case 20:
                RestartTask restartTask = (RestartTask) oOoO0OoO0oOo0oOo;
                BaseActivity host = restartTask.getActivity();
                // Builds a restart intent for the package's launch component and starts it. The
                // process then exits with status 0, so the code after the exit is never reached.
                Intent intent = Intent.makeRestartActivityTask(host.getBaseContext().getPackageManager().getLaunchIntentForPackage(host.getBaseContext().getPackageName()).getComponent());
                host.startActivity(intent);
                Runtime.getRuntime().exit(0);
                break;

            case 21:
                ResetTask resetTask = (ResetTask) oOoO0OoO0oOo0oOo;
                // The stored database instance is dropped before the wall config and the source
                // loader are reset.
                AppDatabase.instance = null;
                SettingPage page = resetTask.page;
                Configs.wall.setConfig(Config.wall());
                ConfigLoader sourceLoader = Configs.loader;
                sourceLoader.reset();
                // If the reset loader holds no items, it is refilled on a background task. The
                // settings store is then cleared and reloaded, reporting to a callback bound to
                // the settings page.
                if (sourceLoader.getItems().isEmpty()) {
                    IndexedCallback callback = new IndexedCallback(8);
                    App.execute(new TaskRunnable(sourceLoader, callback, 4));
                }
                ConfigStore store = Configs.store;
                store.clear();
                store.load(new SettingCallback(page, 1), false);
                break;

            case 22:
                DescriptionSwitcher descriptionSwitcher = (DescriptionSwitcher) oOoO0OoO0oOo0oOo;
                // The switch task is posted again with a delay of 10000 before the text changes,
                // so the rotation continues even when the list is empty.
                App.post(descriptionSwitcher.switchTask, 10000);
                if (!descriptionSwitcher.descriptions.isEmpty()) {
                    // pick one of the first eleven entries, never past the end of the list
                    descriptionSwitcher.binding.description.setText(descriptionSwitcher.descriptions.get(new SecureRandom().nextInt(Math.min(11, descriptionSwitcher.descriptions.size()))));
                }
                break;

            case 23:
                DelayedTask task = (DelayedTask) oOoO0OoO0oOo0oOo;
                // The done flag makes completion happen at most once. The listener, if any, gets
                // the value, and the task is then removed from its owner's pending collection.
                if (!task.done) {
                    if (null != task.listener) {
                        task.listener.onComplete(task.value);
                    }
                    task.owner.pending.remove(task);
                    task.done = true;
                }
                break;

            case 24:
                TaskManager manager = (TaskManager) oOoO0OoO0oOo0oOo;
                // Applies the manager with a null argument.
                manager.apply(null);
                break;

            case 25:
                Refresher refresher = (Refresher) oOoO0OoO0oOo0oOo;
                refresher.refresh();
                break;

            case 26:
                PanelHolder panelHolder = (PanelHolder) oOoO0OoO0oOo0oOo;
                PanelView panel = panelHolder.panel;
                PanelView.update(panel);
                break;

            case 27:
                AndroidTelephonyManagerBridge bridge = (AndroidTelephonyManagerBridge) oOoO0OoO0oOo0oOo;
                AndroidTelephonyManagerBridge.oOoOoOoOoOoOoO0o(bridge);
                break;

            default:
                // Any kind not handled above, including negative values and values above 27, lands
                // here and must carry a ProxyChangeListener target.
                ProxyChangeListener proxyListener = (ProxyChangeListener) oOoO0OoO0oOo0oOo;
                ProxyChangeListener.oOoOoOoOoOoOoO0o(proxyListener);
                break;
        }
    }
}
