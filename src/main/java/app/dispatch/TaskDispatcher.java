/*
 * Runs one small action on a stored target, picked by an integer id, so that a single Runnable
 * type can be posted for many unrelated jobs. The constructor stores the id and the target, and
 * run() casts the target to the type that the chosen case expects. The cases cover several kinds
 * of work: view refreshes, a service command, tracking completed download ranges, recreating an
 * activity (with a reflective path on older SDKs), reloading site and live configuration, showing
 * or dismissing dialogs, moving a recycler's selection, and loading a font for emoji metadata. Ids
 * 0 to 28 have their own cases, and any other id runs the font-loading branch.
 */
package app.dispatch;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Trace;
import android.util.Log;

import androidx.activity.oOo0oO0o0O0O0Oo0_2;
import androidx.activity.oOoO0OoO0oOo0oOo_2;
import androidx.emoji2.text.OoOoOo0O0Oo0o0oO_2;
import androidx.fragment.app.OoOoOo0o0OoO0oOo_2;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerView;

import com.tornerix.android.tv.App;
import com.tornerix.android.tv.bean.Config;
import com.tornerix.android.tv.bean.Device;
import com.tornerix.android.tv.bean.Track;
import com.tornerix.android.tv.db.AppDatabase;
import com.tornerix.android.tv.ui.activity.LiveActivity;
import com.tornerix.android.tv.ui.adapter.DeviceAdapter;
import com.tornerix.android.tv.ui.custom.CustomRecyclerView;
import com.bumptech.glide.oOoOoOo0oOo0o0oO_2;
import com.github.catvod.utils.Utils;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.textfield.TextInputLayout;
import com.tvbus.engine.TVCore;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import app.binding.SelectionHolder;
import callback.IndexedCallback;
import app.compat.ActivityRecreater;
import app.compat.RecreateCallback;
import app.config.ConfigStore;
import config.LiveConfig;
import config.VodConfig;
import app.controller.ServiceCommand;
import app.controller.ServiceController;
import app.controller.ServiceState;
import app.device.DownloadRunner;
import app.dialog.DownloadHolder;
import app.dialog.DownloadHolder2;
import app.dialog.FragmentHolder;
import app.dialog.FragmentHolder2;
import app.dialog.FragmentSwitch;
import app.dialog.FragmentTask;
import app.dialog.TrackHolder;
import dispatch.TaskRunnable;
import app.dlna.DlnaRenderer;
import app.font.FontResult;
import app.fragment.ExclusiveDialog;
import app.holder.RecyclerHolder;
import app.loader.DownloadCallback;
import app.metadata.MetadataReader;
import misc.Refresher;
import app.popup.PlayerListenerHolder;
import app.popup.PopupHolder;
import app.setting.ConfigHolder;
import setting.SettingCallback;
import app.sync.Runner;
import app.task.PostTask;
import app.trace.FontHolder;
import app.tv.ui.AppHelper;
import app.tv.ui.UiRefresher;
import app.typeface.FontLoader;
import video.downloader.RangeTaskHolder;
import video.downloader.VideoDownloadTask;

// Runs one of several small posted actions, chosen by id.
public final class TaskDispatcher implements Runnable {
    /**
     * Picks the case in run(). Values 0 to 28 have their own case, and any other value, negative
     * ones included, falls to the default font-loading branch.
     */
    public final int id;
    /**
     * The object the chosen case works on. Each case casts it to its own type, so a target of the
     * wrong type fails with ClassCastException only when run() executes. Case 10 ignores it, and
     * case 13 passes it on to a SettingCallback.
     */
    public final Object target;

    /**
     * Only stores the values; no work happens until run() is called.
     */
    public TaskDispatcher(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0:
                int i = DefaultTimeBar.OoOo0Oo0OoOoO0O0;
                ((DefaultTimeBar) this.target).oOoOoOo0O0O0oO0o(false);
                return;
            case 1:
                ((Refresher) this.target).refresh();
                return;
            case 2:
                ((PlayerView) this.target).invalidate();
                return;
            case 3:
                ((CarouselLayoutManager) this.target).OoOoO0o0OoOo0oOo();
                return;
            case 4:
                {
                    // Reads the state once, so the command number 1028 and the ServiceCommand
                    // built with 11 both refer to that same snapshot.
                    ServiceController serviceController = (ServiceController) this.target;
                    ServiceState currentState = serviceController.getState();
                    serviceController.sendCommand(currentState, 1028, new ServiceCommand(currentState, 11));
                    // Runs the executor after queuing, so the command sent above is processed in
                    // this same pass.
                    serviceController.executor.execute();
                    return;
                }
            case 5:
                {
                    // Records that one range of a multi-range download has finished, and completes
                    // the whole task only when every known range is marked done.
                    RangeTaskHolder rangeTask = (RangeTaskHolder) this.target;
                    DlnaRenderer state = rangeTask.state;
                    int rangeIndex = rangeTask.rangeIndex;
                    String range = String.valueOf(rangeTask.range);
                    Map completeMap = (Map) state.primary;
                    Log.i("video_downloader",
                            "onRangeCompleted Range=" + range + ", completeMap size=" + completeMap.size());
                    // The index key is added if it is missing, so a map that was empty before this
                    // call ends up with one true entry and goes straight to completion.
                    completeMap.put(rangeIndex, Boolean.TRUE);
                    // Returns at the first false value. For example, with {0: false, 1: false},
                    // completing range 0 returns on entry 1; when range 1 completes later, every
                    // value is true and notifyComplete runs.
                    for (Boolean value : (Collection<Boolean>) completeMap.values()) {
                        boolean completed = value;
                        Log.i("video_downloader", "onRangeCompleted tag = " + completed);
                        if (!completed) {
                            return;
                        }
                    }
                    VideoDownloadTask downloadTask = (VideoDownloadTask) state.tertiary;
                    Log.i("video_downloader", "TotalSize=" + downloadTask.totalSize);
                    downloadTask.notifyComplete();
                    return;
                }
            case 6:
                ((PlayerListenerHolder) this.target).onDismiss(true);
                return;
            case 7:
                {
                    PopupHolder popupHolder = (PopupHolder) this.target;
                    // Reads the live showing state once and uses it for both the callback and the
                    // stored field.
                    boolean isShowing = popupHolder.popup.isPopupShowing();
                    popupHolder.onPopupChanged(isShowing);
                    // Stored after onPopupChanged runs, so inside the callback wasShowing still
                    // holds the previous state.
                    popupHolder.wasShowing = isShowing;
                    return;
                }
            case 8:
                ((TextInputLayout) this.target).oOoOoOo0oO0oO0o0.requestLayout();
                return;
            case 9:
                TVCore.oOoOoOoOoOoOoO0o((TVCore) this.target);
                return;
            case 10:
                // Clears the boot_live flag before starting LiveActivity, with the App instance as
                // its context.
                Utils.put(Boolean.FALSE, "boot_live");
                LiveActivity.start(App.instance);
                return;
            case 11:
                ((HandlerThread) this.target).quit();
                return;
            case 12:
                {
                    Activity activity = (Activity) this.target;
                    // A finishing activity is left alone; recreating it would bring back a screen
                    // that is closing.
                    if (!activity.isFinishing()) {
                        int sdk = Build.VERSION.SDK_INT;
                        // On P and later a plain recreate() is used, and the reflective path below
                        // is skipped.
                        if (sdk >= Build.VERSION_CODES.P) {
                            Class recreaterClass = ActivityRecreater.clazz;
                            activity.recreate();
                        } else {
                            Class recreaterClass = ActivityRecreater.clazz;
                            // Set to 1 only on O and O_MR1. On those releases the reflective
                            // method must be present, or the plain recreate at the end is used.
                            int needsRelaunch = sdk != Build.VERSION_CODES.O && sdk != Build.VERSION_CODES.O_MR1 ? 0 : 1;
                            Method method = ActivityRecreater.method;
                            // Any failure below falls through to a plain recreate.
                            fallback: {
                                // Example: on SDK 26 with a null method the first clause is false,
                                // so control skips to the plain recreate. On SDK 24 the path needs
                                // only one of the two stop-activity methods.
                                if ((needsRelaunch == 0 || method != null) && (ActivityRecreater.stopActivityMethod
                                        != null || ActivityRecreater.stopActivityMethodAlt != null)) {
                                    Object token;
                                    Object activityThread;
                                    Application application;
                                    RecreateCallback callback;
                                    try {
                                        // Reads the token and the activity thread reflectively. A
                                        // null from either, or any exception, abandons this path.
                                        token = ActivityRecreater.tokenField.get(activity);
                                        if (token == null) {
                                            break fallback;
                                        }
                                        activityThread = ActivityRecreater.mainThreadField.get(activity);
                                        if (activityThread == null) {
                                            break fallback;
                                        }
                                        application = activity.getApplication();
                                        callback = new RecreateCallback(activity);
                                        // The callback is registered before anything is posted, so
                                        // it is in place for the posted tasks and the recreate
                                        // that follow.
                                        application.registerActivityLifecycleCallbacks(callback);
                                    } catch (Throwable t) {
                                        break fallback;
                                    }
                                    Handler handler = ActivityRecreater.handler;
                                    try {
                                        // This task is posted before the recreate, and the task
                                        // built with id 3 is posted in the finally block. Together
                                        // they bracket the recreate on the handler's queue.
                                        handler.post(new PostTask(callback, token, 2));
                                        try {
                                            if (sdk != Build.VERSION_CODES.O && sdk != Build.VERSION_CODES.O_MR1) {
                                                activity.recreate();
                                            } else {
                                                // On O and O_MR1 the activity thread's method is
                                                // called with the token and fixed arguments, instead
                                                // of activity.recreate().
                                                method.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            }
                                        } finally {
                                            // Posted in a finally block, so the cleanup task is
                                            // queued even when recreate() or the reflective call
                                            // throws.
                                            handler.post(new PostTask(application, callback, 3));
                                        }
                                        return;
                                    } catch (Throwable t) {
                                        // After a failure here the cleanup has already been
                                        // posted, and the plain recreate below still runs.
                                        break fallback;
                                    }
                                }
                            }
                            activity.recreate();
                        }
                    }
                    return;
                }
            case 13:
                {
                    // Clears the database instance first, then rebuilds the wall, site and live
                    // configuration in that order.
                    AppDatabase.instance = null;
                    ConfigStore.wall.setConfig(Config.wall());
                    VodConfig siteConfig = ConfigStore.site;
                    siteConfig.init();
                    // Only when the site configuration has no home is the TaskRunnable with
                    // IndexedCallback(8) posted.
                    if (siteConfig.getHome().isEmpty()) {
                        IndexedCallback callback = new IndexedCallback(8);
                        App.post(new TaskRunnable(siteConfig, callback, 4));
                    }
                    LiveConfig liveConfig = ConfigStore.live;
                    liveConfig.init();
                    // Live loading reports back through a SettingCallback that wraps this task's
                    // target. The false flag is passed through unchanged.
                    liveConfig.load(new SettingCallback(this.target, 1), false);
                    return;
                }
            case 14:
                {
                    FragmentHolder fragmentHolder = (FragmentHolder) this.target;
                    // The controller is released before the dialog is dismissed.
                    fragmentHolder.controller.release();
                    fragmentHolder.dismiss();
                    return;
                }
            case 15:
                {
                    FragmentTask fragmentTask = (FragmentTask) this.target;
                    androidx.fragment.app.oOoOoO0oOoO0OoOo_2 dialog = new FragmentHolder2();
                    AppHelper appHelper = fragmentTask.activity;
                    // If any added fragment is an ExclusiveDialog, the new dialog is dropped
                    // without being shown, so it never opens on top of one.
                    for (OoOoOo0o0OoO0oOo_2 fragment : (List<OoOoOo0o0OoO0oOo_2>) (List) appHelper.getManager().mFragmentStore
                            .getAddedFragments()) {
                        if (fragment instanceof ExclusiveDialog) {
                            return;
                        }
                    }
                    dialog.oOoOo0Oo0o0O0O0o(appHelper.getManager(), null);
                    return;
                }
            case 16:
                {
                    CustomRecyclerView recycler = ((RecyclerHolder) ((DlnaRenderer) this.target).secondary).recycler;
                    LiveConfig liveConfig = ConfigStore.live;
                    // indexOf gives -1 when the home is not in the list, and that value is passed
                    // to the recycler as it is.
                    recycler.setSelectedPosition(liveConfig.getLives().indexOf(liveConfig.getHome()));
                    return;
                }
            case 17:
                {
                    FragmentSwitch fragmentSwitch = (FragmentSwitch) this.target;
                    ((CustomRecyclerView) fragmentSwitch.binding.secondary).setSelectedPosition(fragmentSwitch.selection.position);
                    return;
                }
            case 18:
                {
                    CustomRecyclerView recycler = (CustomRecyclerView) ((SelectionHolder) ((DlnaRenderer) this.target).secondary).recycler;
                    VodConfig siteConfig = ConfigStore.site;
                    // Same lookup for sites: the home's index in getSites(), or -1 when it is
                    // absent.
                    recycler.setSelectedPosition(siteConfig.getSites().indexOf(siteConfig.getHome()));
                    return;
                }
            case 19:
                {
                    DownloadHolder downloadHolder = (DownloadHolder) this.target;
                    DownloadRunner runner = new DownloadRunner(downloadHolder);
                    // The current items are handed to a posted Runner before the adapter list is
                    // cleared and the stored devices are deleted.
                    App.post(new Runner(runner, downloadHolder.adapter.getItems(), 0));
                    DeviceAdapter adapter = downloadHolder.adapter;
                    adapter.items.clear();
                    Device.delete();
                    // Redraws the now-empty list after the stored devices are removed.
                    adapter.notifyDataSetChanged();
                    return;
                }
            case 20:
                ((DownloadHolder) ((ConfigHolder) this.target).owner).dismiss();
                return;
            case 21:
                {
                    TrackHolder trackHolder = (TrackHolder) this.target;
                    CustomRecyclerView recycler = (CustomRecyclerView) trackHolder.recycler.secondary;
                    // Selects the first selected track. With no selected track, or an empty list,
                    // position 0 is used.
                    int position;
                    // Example: tracks [unselected, selected, selected] stop at index 1, so
                    // position is 1.
                    int index = 0;
                    while (true) {
                        if (index < ((ArrayList) trackHolder.tracks.primary).size()) {
                            if (((Track) ((ArrayList) trackHolder.tracks.primary).get(index)).isSelected()) {
                                position = index;
                                break;
                            } else {
                                index++;
                            }
                        } else {
                            position = 0;
                            break;
                        }
                    }
                    recycler.setSelectedPosition(position);
                    return;
                }
            case 22:
                {
                    DownloadHolder2 downloadHolder = (DownloadHolder2) this.target;
                    DownloadRunner runner = new DownloadRunner(downloadHolder);
                    // Same sequence as case 19, for DownloadHolder2.
                    App.post(new Runner(runner, downloadHolder.adapter.getItems(), 0));
                    DeviceAdapter adapter = downloadHolder.adapter;
                    adapter.items.clear();
                    Device.delete();
                    adapter.notifyDataSetChanged();
                    return;
                }
            case 23:
                ((DownloadHolder2) ((ConfigHolder) this.target).owner).dismiss();
                // After the dialog is dismissed, the UI is refreshed through UiRefresher.
                UiRefresher.refresh();
                return;
            case 24:
                // Lowers the current thread to background priority before running the target. The
                // change stays on that thread after the target returns.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                ((Runnable) this.target).run();
                return;
            case 25:
                ((Function0) this.target).invoke();
                return;
            case 26:
                ((oOoO0OoO0oOo0oOo_2) this.target).invalidateOptionsMenu();
                return;
            case 27:
                {
                    oOo0oO0o0O0O0Oo0_2 holder = (oOo0oO0o0O0O0Oo0_2) this.target;
                    // The pending runnable runs once and is then cleared, so a repeat run does
                    // nothing. If it throws, the field is not cleared.
                    Runnable pending = holder.oOoO0OoO0oOo0oOo;
                    if (pending != null) {
                        pending.run();
                        holder.oOoO0OoO0oOo0oOo = null;
                    }
                    return;
                }
            case 28:
                androidx.activity.oOoOoO0oOoO0OoOo_2.oOoOoOoOoOoOoO0o((androidx.activity.oOoOoO0oOoO0OoOo_2) this.target);
                return;
            default:
                {
                    OoOoOo0O0Oo0o0oO_2 emojiHolder = (OoOoOo0O0Oo0o0oO_2) this.target;
                    // Exits early when no callback is set, because there is nobody to receive the
                    // result. The lock guards the callback field.
                    synchronized (emojiHolder.oOoOoOo0oO0oO0o0) {
                        if (emojiHolder.OoOo0oOoO0Oo0Oo0 == null) {
                            return;
                        }
                    }
                    try {
                        // Fetches the font. Any nonzero code is thrown as a RuntimeException,
                        // which the outer catch turns into onError.
                        FontResult result = emojiHolder.oOoOoOo0O0O0oO0o();
                        int code = result.code;
                        if (code == 2) {
                            synchronized (emojiHolder.oOoOoOo0oO0oO0o0) {
                            }
                        }
                        if (code != 0) {
                            throw new RuntimeException("fetchFonts result is not OK. (" + code + ")");
                        }
                        DlnaRenderer metadata;
                        try {
                            int i6 = FontHolder.clazz;
                            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                            Context context = emojiHolder.oOo0oO0o0O0O0Oo0;
                            FontResult[] fonts = {result};
                            // Builds the typeface and maps the font file. If either result is
                            // null, the load fails with "Unable to open file."
                            Typeface typeface = FontLoader.instance.load(context, fonts, 0);
                            MappedByteBuffer buffer = oOoOoOo0oOo0o0oO_2.oOoOo0oOoOo0O0oO(emojiHolder.oOo0oO0o0O0O0Oo0,
                                    result.uri);
                            if (buffer == null || typeface == null) {
                                throw new RuntimeException("Unable to open file.");
                            }
                            try {
                                Trace.beginSection("EmojiCompat.MetadataRepo.create");
                                // Creates the metadata holder from the typeface and the data
                                // MetadataReader reads from the mapped buffer.
                                metadata = new DlnaRenderer(typeface, MetadataReader.read(buffer));
                            } catch (Throwable t) {
                                int i7 = FontHolder.clazz;
                                Trace.endSection();
                                throw t;
                            }
                            Trace.endSection();
                        } catch (Throwable t) {
                            int i8 = FontHolder.clazz;
                            Trace.endSection();
                            throw t;
                        }
                        Trace.endSection();
                        synchronized (emojiHolder.oOoOoOo0oO0oO0o0) {
                            // The callback is read again under the lock at delivery time, because
                            // it may have been cleared while the font was loading.
                            DownloadCallback callback = emojiHolder.OoOo0oOoO0Oo0Oo0;
                            if (callback != null) {
                                callback.onLoaded(metadata);
                            }
                        }
                        // Called on both the success path and the error path, so it runs once
                        // however the load ends.
                        emojiHolder.oOo0oOo0Oo0oO0Oo();
                    } catch (Throwable t) {
                        synchronized (emojiHolder.oOoOoOo0oO0oO0o0) {
                            DownloadCallback callback = emojiHolder.OoOo0oOoO0Oo0Oo0;
                            if (callback != null) {
                                callback.onError(t);
                            }
                        }
                        emojiHolder.oOo0oOo0Oo0oO0Oo();
                    }
                    return;
                }
        }
    }
}
