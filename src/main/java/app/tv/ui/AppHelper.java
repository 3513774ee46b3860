/*
 * Two untyped slots, primary and secondary, take a different meaning for each role an instance
 * plays. The roles include a linked post queue, a fragment lifecycle dispatcher that forwards to
 * the parent manager first, a servlet config, an HTML serializer visitor, an emoji span collector,
 * encoder and playlist-parser wrappers, DLNA and download callbacks, an atomic-file writer and a
 * tab switcher. The constructor used fixes what the slots hold, and each method casts them to the
 * types its role expects, so a method works only on an instance built for that role. Static
 * helpers share one instance, util.UiUtil.helper, whose secondary slot keeps the last toast and
 * whose primary slot keeps the progress dialog. Queue and named-list methods lock the instance,
 * while the cache and view-created paths lock the collection itself.
 */
package app.tv.ui;

import compat.WindowInsetsCompat;
import compat.ViewPropertyAnimatorCompat;
import compat.ViewCompat;

import android.animation.Animator;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadata;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentLifecycleCallbacksHolder;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Op;
import androidx.fragment.app.Operation;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.tornerix.android.tv.App;
import com.tornerix.android.xm.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.fourthline.cling.support.lastchange.EventedValue;
import org.json.JSONObject;

public class AppHelper implements traversal.NodeCallback, actionmode.ActionModeCallback, cancel.CancelCallback,
        servlet.ServletConfig, compat.OnApplyWindowInsetsListener, androidx.emoji2.text.EmojiProcessCallback,
        callback.ListCallback, encoder.ResourceEncoder, decode.DecodeCallbacks, hls.HlsPlaylistParserFactory,
        dlna.DlnaCallback {

    /**
     * Picks slot types by code. 11 gives an ArrayList and a HashMap, matching the casts in
     * getOrCreateList and getResourceClasses. 22 gives two Rects, and onApplyWindowInsets writes
     * into the first. 27 gives a ConcurrentHashMap and leaves secondary null. Any other value
     * gives an AtomicReference and a collection.ArrayMap, the map type that putCache locks and
     * writes.
     */
    public AppHelper(int type) {
        switch (type) {
            case 11:
                primary = new ArrayList();
                secondary = new HashMap();
                break;
            case 22:
                primary = new Rect();
                secondary = new Rect();
                break;
            case 27:
                primary = new ConcurrentHashMap();
                break;
            default:
                primary = new AtomicReference();
                secondary = new collection.ArrayMap();
        }
    }

    public AppHelper() {
    }

    // The fragment manager of the dispatcher role.
    public FragmentManager getManager() {
        return (FragmentManager) secondary;
    }

    /**
     * Role-dependent first slot. Each method casts it to its own expected type, so a call on an
     * instance built for another role fails with ClassCastException, or with NullPointerException
     * where the slot was left null.
     */
    public Object primary;

    /**
     * Role-dependent second slot, cast per method in the same way as primary. For the shared
     * helper it holds the current toast, and for the queue role it holds the tail post.
     */
    public Object secondary;

    public AppHelper(Object first, Object second) {
        this.primary = first;
        this.secondary = second;
    }

    /**
     * One entry fills both slots. The servlet-config methods cast primary to holder.BaseHolder and
     * secondary to holder.ServletEntry, so they all read the same entry.
     */
    public AppHelper(holder.ServletEntry servletEntry) {
        this.secondary = servletEntry;
        this.primary = servletEntry;
    }

    /**
     * Only primary is set, so any method on this instance that reads secondary sees null.
     */
    public AppHelper(Animation animation) {
        this.primary = animation;
        this.secondary = null;
    }

    public AppHelper(StringBuilder sb, nodes.OutputSettings outputSettings) {
        this.primary = sb;
        this.secondary = outputSettings;
        // Runs the encoder setup once, before any head or tail call uses these settings during
        // traversal.
        outputSettings.prepareEncoder();
    }

    /**
     * The boolean only selects this overload and is not stored. Note that the first argument lands
     * in secondary, the reverse of the two-argument constructor.
     */
    public AppHelper(Object secondary, Object primary, boolean swapped) {
        this.secondary = secondary;
        this.primary = primary;
    }

    public static void showToast(int resId) {
        // A resource id of 0 is skipped, so no toast is shown and any current toast is left alone.
        if (resId != 0) {
            showToast(util.UiUtil.getString(resId));
        }
    }

    public static void showToast(String message) {
        AppHelper helper = util.UiUtil.helper;
        // The previous toast is cancelled before a new one is made, so rapid calls replace each
        // other instead of queueing up.
        Toast previous = (Toast) helper.secondary;
        if (previous != null) {
            previous.cancel();
        }
        // A null or empty string only cancels the current toast.
        if (!TextUtils.isEmpty(message)) {
            Toast toast = Toast.makeText(App.instance, message, Toast.LENGTH_LONG);
            helper.secondary = toast;
            toast.show();
        }
    }

    public static void showNotification(Notification notification) {
        // Without the notification permission the call returns silently, and nothing is posted or
        // cancelled.
        if (core.ContextCompat.checkSelfPermission(App.instance, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        App app = App.instance;
        core.NotificationManagerCompat managerCompat = new core.NotificationManagerCompat(app);
        Bundle extras = notification.extras;
        NotificationManager notificationManager = managerCompat.mNotificationManager;
        // When the extras ask for the side channel, the notification is handed to a lazily created
        // side-channel manager through its handler. The manager is created under sLock so
        // concurrent callers share one. The same fixed id is then cancelled on the normal manager
        // so the two paths never both show it.
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            core.NotifyTask notifyTask = new core.NotifyTask(app.getPackageName(), notification);
            synchronized (core.NotificationManagerCompat.sLock) {
                if (core.NotificationManagerCompat.sSideChannelManager == null) {
                    core.NotificationManagerCompat.sSideChannelManager = new core.SideChannelManager(app.getApplicationContext());
                }
                core.NotificationManagerCompat.sSideChannelManager.mHandler.obtainMessage(0, notifyTask).sendToTarget();
            }
            notificationManager.cancel(null, 9527);
            return;
        }
        // Every call uses the same fixed id, so a new notification replaces the previous one
        // instead of adding another.
        notificationManager.notify(null, 9527, notification);
    }

    public static void showProgress(Context context) {
        // Any dialog still open is dismissed first, because the shared slot can hold only one
        // dialog and a replaced one could no longer be dismissed.
        dismissProgress();
        AppHelper helper = util.UiUtil.helper;
        databinding.ViewProgressBinding binding = databinding.ViewProgressBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_progress, null, false));
        Dialog dialog = new alert.DialogBuilder(context).setView(binding.rootView).create();
        helper.primary = dialog;
        // The transparent window background leaves only the inflated progress view visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    public static void dismissProgress() {
        AppHelper helper = util.UiUtil.helper;
        // Exceptions from the cast or from dismissing are swallowed, so this is always safe to
        // call when no dialog is showing. The slot is not cleared afterwards.
        try {
            AlertDialog dialog = (AlertDialog) helper.primary;
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * error must not be null. Its message, when present, goes on a new line after the resource text.
     */
    public static String getErrorMessage(int resId, Throwable error) {
        if (TextUtils.isEmpty(error.getMessage())) {
            return util.UiUtil.getString(resId);
        } else {
            return util.UiUtil.getString(resId) + "\n" + error.getMessage();
        }
    }

    /**
     * Sneaky throw: T is inferred as an unchecked type at the call site, so a checked exception
     * passes without a throws clause. The method never returns, and callers write "throw
     * rethrow(e)" only to satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * primary is the head and secondary the tail of a singly linked list. Removing the last post
     * also clears the tail, keeping the rule that both are null or neither is. An empty queue
     * returns null.
     */
    public synchronized eventbus.PendingPost poll() {
        eventbus.PendingPost head = (eventbus.PendingPost) this.primary;
        if (head != null) {
            Object next = head.next;
            this.primary = next;
            if (next == null) {
                this.secondary = null;
            }
        }
        return head;
    }

    public synchronized eventbus.PendingPost waitForValue() throws InterruptedException {
        // Waits at most once, for up to 1000 ms. The result can still be null after a timeout or
        // an early wakeup, so callers must handle null.
        if (this.primary == null) {
            wait(1000L);
        }
        return poll();
    }

    public synchronized void enqueue(eventbus.PendingPost pendingPost) {
        // Appends at the tail. A head with no tail breaks the queue rule and throws instead of
        // losing posts. notifyAll wakes threads blocked in waitForValue.
        eventbus.PendingPost tail = (eventbus.PendingPost) this.secondary;
        if (tail != null) {
            tail.next = pendingPost;
            this.secondary = pendingPost;
        } else {
            if (((eventbus.PendingPost) this.primary) != null) {
                throw new IllegalStateException("Head present, but no tail");
            }
            this.secondary = pendingPost;
            this.primary = pendingPost;
        }
        notifyAll();
    }

    public void dispatchHidden(boolean onlyRecursive) {
        // Every dispatch method follows the same order: forward to the parent fragment's manager
        // first, passing true so only the ancestors' recursive callbacks are chosen, then walk
        // this manager's callbacks. Here onlyRecursive skips entries that did not register as
        // recursive.
        Fragment parent = ((FragmentManager) this.secondary).mParent;
        if (parent != null) {
            parent.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchHidden(true);
        }
        // The CopyOnWriteArrayList iterator walks a snapshot, so callbacks added or removed during
        // dispatch neither throw nor change this pass.
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        while (it.hasNext()) {
            FragmentLifecycleCallbacksHolder entry = (FragmentLifecycleCallbacksHolder) it.next();
            if (!onlyRecursive || entry.mRecursive) {
                entry.mCallback.getClass();
            }
        }
    }

    public void dispatchCreated(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).mParent;
        if (parent != null) {
            parent.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchCreated(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        while (it.hasNext()) {
            FragmentLifecycleCallbacksHolder entry = (FragmentLifecycleCallbacksHolder) it.next();
            if (!onlyRecursive || entry.mRecursive) {
                entry.mCallback.getClass();
            }
        }
    }

    public void dispatchDestroyed(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).mParent;
        if (parent != null) {
            parent.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchDestroyed(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        while (it.hasNext()) {
            FragmentLifecycleCallbacksHolder entry = (FragmentLifecycleCallbacksHolder) it.next();
            if (!onlyRecursive || entry.mRecursive) {
                entry.mCallback.getClass();
            }
        }
    }

    public void dispatchPaused(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).mParent;
        if (parent != null) {
            parent.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchPaused(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        while (it.hasNext()) {
            FragmentLifecycleCallbacksHolder entry = (FragmentLifecycleCallbacksHolder) it.next();
            if (!onlyRecursive || entry.mRecursive) {
                entry.mCallback.getClass();
            }
        }
    }

    public void dispatchStopped(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).mParent;
        if (parent != null) {
            parent.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchStopped(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        while (it.hasNext()) {
            FragmentLifecycleCallbacksHolder entry = (FragmentLifecycleCallbacksHolder) it.next();
            if (!onlyRecursive || entry.mRecursive) {
                entry.mCallback.getClass();
            }
        }
    }

    public void dispatchStarted(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).mParent;
        if (parent != null) {
            parent.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchStarted(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        while (it.hasNext()) {
            FragmentLifecycleCallbacksHolder entry = (FragmentLifecycleCallbacksHolder) it.next();
            if (!onlyRecursive || entry.mRecursive) {
                entry.mCallback.getClass();
            }
        }
    }

    public void dispatchViewDestroyed(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).mParent;
        if (parent != null) {
            parent.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchViewDestroyed(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        while (it.hasNext()) {
            FragmentLifecycleCallbacksHolder entry = (FragmentLifecycleCallbacksHolder) it.next();
            if (!onlyRecursive || entry.mRecursive) {
                entry.mCallback.getClass();
            }
        }
    }

    public void dispatchResumed(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).mParent;
        if (parent != null) {
            parent.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchResumed(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        while (it.hasNext()) {
            FragmentLifecycleCallbacksHolder entry = (FragmentLifecycleCallbacksHolder) it.next();
            if (!onlyRecursive || entry.mRecursive) {
                entry.mCallback.getClass();
            }
        }
    }

    /**
     * Also forwards to ancestors first. Then, for each eligible entry whose callback targets this
     * very fragment, the callback is removed and the new view is put into its container.
     */
    public void dispatchViewCreated(Fragment fragment, View view, boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).mParent;
        if (parent != null) {
            parent.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchViewCreated(fragment, view, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        while (it.hasNext()) {
            FragmentLifecycleCallbacksHolder entry = (FragmentLifecycleCallbacksHolder) it.next();
            if (!onlyRecursive || entry.mRecursive) {
                pager.ViewCreatedCallback callback = entry.mCallback;
                FragmentManager manager = (FragmentManager) this.secondary;
                if (fragment == callback.fragment) {
                    // The callback fires once: unregister it, then attach the created view to its container.
                    AppHelper dispatcher = manager.mLifecycleCallbacksDispatcher;
                    // Removal is by identity at the first matching index, under a lock on the
                    // list, so concurrent removals cannot race on the index. The outer iterator
                    // keeps its own snapshot and is not disturbed.
                    synchronized (((CopyOnWriteArrayList) dispatcher.primary)) {
                        int size = ((CopyOnWriteArrayList) dispatcher.primary).size();
                        for (int i = 0; i < size; i++) {
                            if (((FragmentLifecycleCallbacksHolder) ((CopyOnWriteArrayList) dispatcher.primary).get(i)).mCallback == callback) {
                                ((CopyOnWriteArrayList) dispatcher.primary).remove(i);
                                break;
                            }
                        }
                    }
                    FragmentStateAdapter adapter = callback.adapter;
                    FrameLayout container = callback.container;
                    adapter.getClass();
                    FragmentStateAdapter.addViewToContainer(view, container);
                }
            }
        }
    }

    public MediaMetadataCompat getMetadata() {
        MediaMetadataCompat mediaMetadataCompat;
        // The framework metadata is copied into the compat type through a Parcel. The data
        // position must be reset to 0 after writing, or the read would start past the data. The
        // Parcel is recycled after use, and the framework object is kept on the result. A null
        // metadata gives null.
        MediaMetadata metadata = ((android.support.v4.media.session.MediaControllerImplApi21) this.primary).mControllerFwk.getMetadata();
        if (metadata != null) {
            collection.ArrayMap keysType = MediaMetadataCompat.METADATA_KEYS_TYPE;
            Parcel parcel = Parcel.obtain();
            metadata.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            mediaMetadataCompat = MediaMetadataCompat.CREATOR.createFromParcel(parcel);
            parcel.recycle();
            mediaMetadataCompat.mMetadataFwk = metadata;
        } else {
            mediaMetadataCompat = null;
        }
        return mediaMetadataCompat;
    }

    public void putCache(Class dataClass, Class resourceClass, Class transcodeClass, List list) {
        // The key combines all three classes, so a later call with the same triple replaces the
        // stored list. The map itself is the lock.
        synchronized (((collection.ArrayMap) this.secondary)) {
            ((collection.ArrayMap) this.secondary).put(new imaging.MultiClassKey(dataClass, resourceClass, transcodeClass), list);
        }
    }

    public void sendMessage(int what, Bundle bundle, Messenger replyTo) throws RemoteException {
        Message message = Message.obtain();
        message.what = what;
        // arg1 is always 1. send throws RemoteException when the receiving side is gone, and that
        // exception reaches the caller.
        message.arg1 = 1;
        message.setData(bundle);
        message.replyTo = replyTo;
        ((Messenger) this.primary).send(message);
    }

    /**
     * end() moves the animator straight to its final values. Otherwise a cancelled operation could
     * leave the view in a mid-animation state.
     */
    @Override
    public void onAnimationCancel() {
        ((Animator) this.primary).end();
        // The message is built only when verbose logging is enabled for the tag.
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.v("FragmentManager", "Animator from operation " + ((Operation) this.secondary) + " has been canceled.");
        }
    }

    @Override
    public boolean encode(Object data, File file, encoder.Options options) {
        // Takes the bitmap out of the drawable resource and rewraps it as a bitmap resource that
        // uses the pool in primary. The encoder in secondary then does the writing, and its result
        // is returned unchanged.
        Bitmap bitmap = ((BitmapDrawable) ((engine.Resource) data).get()).getBitmap();
        decode.BitmapResource bitmapResource = new decode.BitmapResource(bitmap, (pool.BitmapPool) this.primary);
        return ((encoder.ResourceEncoder) this.secondary).encode(bitmapResource, file, options);
    }

    @Override
    public boolean handleEmoji(CharSequence sequence, int start, int end, androidx.emoji2.text.TypefaceEmojiRasterizer rasterizer) {
        // When the value-4 bit of rasterizer.oOoOoOo0oOo0o0oO is set, no span is added, but
        // processing still continues.
        if ((rasterizer.oOoOoOo0oOo0o0oO & 4) > 0) {
            return true;
        }
        // The spannable is created lazily on the first emoji that needs a span. An existing
        // Spannable is wrapped directly, and any other sequence is first copied into a
        // SpannableString.
        if ((androidx.emoji2.text.UnprecomputeTextOnModificationSpannable) this.primary == null) {
            this.primary = new androidx.emoji2.text.UnprecomputeTextOnModificationSpannable(sequence instanceof Spannable
                    ? (Spannable) sequence : new SpannableString(sequence));
        }
        ((emoji.SpanFactory) this.secondary).getClass();
        // Returning true keeps the processor going to the next emoji.
        androidx.emoji2.text.TypefaceEmojiSpan span = new androidx.emoji2.text.TypefaceEmojiSpan(rasterizer);
        ((androidx.emoji2.text.UnprecomputeTextOnModificationSpannable) this.primary).setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return true;
    }

    @Override
    public String getInitParameter(String name) {
        // A holder with no init parameters gives null for every name, not an exception.
        HashMap initParams = ((holder.BaseHolder) this.primary).initParams;
        if (initParams == null) {
            return null;
        }
        return (String) initParams.get(name);
    }

    @Override
    public Enumeration getInitParameterNames() {
        HashMap initParams = ((holder.BaseHolder) this.primary).initParams;
        // A null parameter map gives an empty enumeration, never null.
        return Collections.enumeration(initParams == null ? Collections.EMPTY_LIST : initParams.keySet());
    }

    @Override
    public servlet.ServletContext getServletContext() {
        return ((holder.BaseHolder) this.primary).handler.servletContext;
    }

    @Override
    public String getServletName() {
        return ((holder.ServletEntry) this.secondary).name;
    }

    @Override
    public Object getResult() {
        // Stays null if handleEmoji never created a spannable, for example when no emoji got a
        // span.
        return (androidx.emoji2.text.UnprecomputeTextOnModificationSpannable) this.primary;
    }

    @Override
    public boolean onCreateActionMode(actionmode.ActionMode mode, menu.MenuBuilder menuBuilder) {
        // The action mode calls here are passed to the wrapped callback in primary, and its answer
        // is returned unchanged.
        return ((actionmode.ActionModeCallback) this.primary).onCreateActionMode(mode, menuBuilder);
    }

    public void dispatchPreAttached(boolean onlyRecursive) {
        FragmentManager manager = (FragmentManager) this.secondary;
        Context context = manager.mHost.mContext;
        Fragment parent = manager.mParent;
        if (parent != null) {
            parent.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchPreAttached(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        while (it.hasNext()) {
            FragmentLifecycleCallbacksHolder entry = (FragmentLifecycleCallbacksHolder) it.next();
            if (!onlyRecursive || entry.mRecursive) {
                entry.mCallback.getClass();
            }
        }
    }

    @Override
    public void head(nodes.Node node, int depth) {
        try {
            // Visitor hook for the serializer: appends the node's opening markup to the Appendable
            // in primary. An IOException is rethrown wrapped in SerializationException.
            node.outerHtmlHead((Appendable) this.primary, depth, (nodes.OutputSettings) this.secondary);
        } catch (IOException e) {
            throw new serialize.SerializationException(e);
        }
    }

    @Override
    public void tail(nodes.Node node, int depth) {
        // Nodes named "#text" get no closing output. Every other node appends its closing markup.
        if (!node.nodeName().equals("#text")) {
            try {
                node.outerHtmlTail((Appendable) this.primary, depth, (nodes.OutputSettings) this.secondary);
            } catch (IOException e) {
                throw new serialize.SerializationException(e);
            }
        }
    }

    @Override
    public boolean onActionItemClicked(actionmode.ActionMode mode, MenuItem menuItem) {
        return ((actionmode.ActionModeCallback) this.primary).onActionItemClicked(mode, menuItem);
    }

    @Override
    public void onFailed() {
        // A session already marked released ignores the failure. Otherwise the user sees the
        // device-offline toast. onDisconnected behaves the same way.
        if (!((dlna.DlnaSession) this.primary).released) {
            ((cast.CastPlayer) this.secondary).getClass();
            showToast(R.string.device_offline);
        }
    }

    @Override
    public void onDisconnected() {
        if (!((dlna.DlnaSession) this.primary).released) {
            ((cast.CastPlayer) this.secondary).getClass();
            showToast(R.string.device_offline);
        }
    }

    public void dispatchSaveInstanceState(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).mParent;
        if (parent != null) {
            parent.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchSaveInstanceState(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        while (it.hasNext()) {
            FragmentLifecycleCallbacksHolder entry = (FragmentLifecycleCallbacksHolder) it.next();
            if (!onlyRecursive || entry.mRecursive) {
                entry.mCallback.getClass();
            }
        }
    }

    @Override
    public void onDestroyActionMode(actionmode.ActionMode mode) {
        ((actionmode.ActionModeCallback) this.primary).onDestroyActionMode(mode);
        AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) this.secondary;
        if (delegate.mActionModePopup != null) {
            delegate.mWindow.getDecorView().removeCallbacks(delegate.mShowActionModePopup);
        }
        if (delegate.mActionModeView != null) {
            ViewPropertyAnimatorCompat fadeAnim = delegate.mFadeAnim;
            if (fadeAnim != null) {
                fadeAnim.cancel();
            }
            ViewPropertyAnimatorCompat animator = ViewCompat.animate(delegate.mActionModeView);
            animator.alpha(0.0f);
            delegate.mFadeAnim = animator;
            animator.setListener(new AnimatorCallback(2, this));
        }
        delegate.mActionMode = null;
        ViewGroup subDecor = delegate.mSubDecor;
        WeakHashMap animatorMap = ViewCompat.sViewPropertyAnimatorMap;
        compat.ViewCompatApi20.requestApplyInsets(subDecor);
        delegate.updateBackInvokedCallbackState();
    }

    public atomic.SyncFileOutputStream startWrite() throws IOException {
        atomic.SyncFileOutputStream fileOutputStream;
        File file = (File) this.primary;
        // A backup rule: if the file exists and there is no backup yet, the file is renamed to the
        // backup. If a backup already exists, the current file is deleted and the older backup is
        // kept. A failed rename only logs a warning.
        if (file.exists()) {
            File backupFile = (File) this.secondary;
            if (!backupFile.exists()) {
                if (!file.renameTo(backupFile)) {
                    atomic.AtomicLog.warn("AtomicFile", "Couldn't rename file " + file + " to backup file " + backupFile);
                }
            } else {
                file.delete();
            }
        }
        try {
            fileOutputStream = new atomic.SyncFileOutputStream(file);
        } catch (FileNotFoundException e) {
            // When opening fails, the parent directories are created and the open is tried once
            // more. mkdirs returns false when the directories already exist, so in that case the
            // original error is rethrown.
            File parentFile = file.getParentFile();
            if (parentFile != null && parentFile.mkdirs()) {
                try {
                    fileOutputStream = new atomic.SyncFileOutputStream(file);
                } catch (FileNotFoundException e2) {
                    throw new IOException("Couldn't create " + file, e2);
                }
            } else {
                throw new IOException("Couldn't create " + file, e);
            }
        }
        return fileOutputStream;
    }

    public void showTab(int position) {
        FragmentManager manager = (FragmentManager) this.primary;
        manager.getClass();
        BackStackRecord transaction = new BackStackRecord(manager);
        // The tag is looked up first so that an existing fragment for this position is reused
        // rather than added again.
        String tag = "android:switcher:" + position;
        Fragment current = manager.findFragmentByTag(tag);
        FragmentManager recordManager = transaction.mManager;
        if (current == null) {
            int id = ((ViewGroup) this.secondary).getId();
            // Positions 0 to 3 each map to their own fragment type.
            if (position == 0) {
                current = new fragment.FirstTabFragment();
            } else if (position == 1) {
                current = new fragment.SecondTabFragment();
            } else if (position != 2) {
                current = position != 3 ? null : new fragment.FourthTabFragment();
            } else {
                current = new fragment.ThirdTabFragment();
            }
            // The tag given here must match tag above, or the next call for this position will not
            // find the fragment and will add a second one.
            transaction.doAddOp(id, current, strings.StringUtil.concat(position, "android:switcher:"), 1);
        } else {
            // Each of the three ops that follow has the same guard: a fragment attached to another
            // manager throws instead of joining this transaction.
            FragmentManager attached = current.mFragmentManager;
            if (attached != null && attached != recordManager) {
                throw new IllegalStateException("Cannot show Fragment attached to a different FragmentManager. Fragment " + current.toString() + " is already attached to a FragmentManager.");
            }
            transaction.addOp(new Op(5, current));
        }
        // The fragment that was the primary navigation gets its own op as well, guarded in the
        // same way, before the current fragment is made primary.
        Fragment primaryNav = manager.mPrimaryNav;
        if (primaryNav != null) {
            FragmentManager attached = primaryNav.mFragmentManager;
            if (attached != null && attached != recordManager) {
                throw new IllegalStateException("Cannot hide Fragment attached to a different FragmentManager. Fragment " + primaryNav.toString() + " is already attached to a FragmentManager.");
            }
            transaction.addOp(new Op(4, primaryNav));
        }
        FragmentManager attached = current.mFragmentManager;
        if (attached != null && attached != recordManager) {
            throw new IllegalStateException("Cannot setPrimaryNavigation for Fragment attached to a different FragmentManager. Fragment " + current.toString() + " is already attached to a FragmentManager.");
        }
        transaction.addOp(new Op(8, current));
        // Reordering is allowed, and the transaction runs at once through execSingleAction rather
        // than being committed for later. That is why it must not already be marked for the back
        // stack.
        transaction.mReorderingAllowed = true;
        if (transaction.mAddToBackStack) {
            throw new IllegalStateException("This transaction is already being added to the back stack");
        }
        recordManager.execSingleAction(transaction, true);
    }

    public void dispatchAttached(boolean onlyRecursive) {
        FragmentManager manager = (FragmentManager) this.secondary;
        // The context is read before dispatching. Forwarding and filtering follow the same order
        // as the other dispatch methods.
        Context context = manager.mHost.mContext;
        Fragment parent = manager.mParent;
        if (parent != null) {
            parent.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchAttached(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        while (it.hasNext()) {
            FragmentLifecycleCallbacksHolder entry = (FragmentLifecycleCallbacksHolder) it.next();
            if (!onlyRecursive || entry.mRecursive) {
                entry.mCallback.getClass();
            }
        }
    }

    public void dispatchDetached(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).mParent;
        if (parent != null) {
            parent.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchDetached(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        while (it.hasNext()) {
            FragmentLifecycleCallbacksHolder entry = (FragmentLifecycleCallbacksHolder) it.next();
            if (!onlyRecursive || entry.mRecursive) {
                entry.mCallback.getClass();
            }
        }
    }

    @Override
    public void onConnected() {
        // A session already marked released ignores the connection. Otherwise playback starts with
        // the current item's URL and name, and the player is passed as the third argument.
        if (!((dlna.DlnaSession) this.primary).released) {
            cast.CastPlayer player = (cast.CastPlayer) this.secondary;
            player.controller.play(player.item.getUrl(), player.item.getName(), player);
        }
    }

    public void applyFrameTiming() {
        frame.FrameTimer timer = (frame.FrameTimer) this.secondary;
        timer.getClass();
        // The timeout is derived from the frame interval, which is never below 33 ms.
        timer.timeout = (long) ((timer.frameInterval = Math.max(33L, (long) (16L * 2.5F))) * 2.5F);
        timer.minInterval = Math.max(16L, 15L);
        ((Runnable) this.primary).run();
    }

    /**
     * Progress for stopped tasks, and for tasks in state 5 or 6, is dropped. Otherwise the task is
     * marked state 3 and message 4 is posted with the task.
     */
    public void onProgress(float percent, long totalSize, long currentSize, float speed) {
        // Updates are written into the shared task and then posted as message 4 with that same
        // object. The handler therefore reads the latest values, not a snapshot.
        task.DownloadTask downloadTask = (task.DownloadTask) this.primary;
        if (!downloadTask.stopped) {
            int state = downloadTask.state;
            if (state != 6 && state != 5) {
                downloadTask.state = 3;
                downloadTask.percent = percent;
                downloadTask.speed = speed;
                downloadTask.totalSize = totalSize;
                downloadTask.currentSize = currentSize;
                ((download.DownloadManager) this.secondary).handler.obtainMessage(4, downloadTask).sendToTarget();
            }
        }
    }

    /**
     * Segment-based counterpart of onProgress, with the same stopped and state 5 or 6 guards. It
     * records segment counts instead of a byte count.
     */
    public void onTsProgress(float percent, long totalSize, int currentTs, int totalTs, float speed) {
        task.DownloadTask downloadTask = (task.DownloadTask) this.primary;
        if (!downloadTask.stopped) {
            int state = downloadTask.state;
            if (state != 6 && state != 5) {
                downloadTask.state = 3;
                downloadTask.percent = percent;
                downloadTask.speed = speed;
                downloadTask.totalSize = totalSize;
                downloadTask.currentTs = currentTs;
                downloadTask.totalTs = totalTs;
                ((download.DownloadManager) this.secondary).handler.obtainMessage(4, downloadTask).sendToTarget();
            }
        }
    }

    public void onComplete(long size) {
        task.DownloadTask downloadTask = (task.DownloadTask) this.primary;
        // State 5 makes a repeat completion a no-op, so the file names and message 6 are produced
        // once per task.
        if (downloadTask.state != 5) {
            downloadTask.state = 5;
            downloadTask.totalSize = size;
            downloadTask.completed = true;
            downloadTask.percent = 100.0F;
            String suffix;
            StringBuilder builder;
            String name;
            // Type 1 tasks get the "_local.m3u8" suffix and every other type gets ".video". The
            // same suffix is used for filePath, which is built on saveDir plus a separator, and
            // for fileName, which is built on an empty builder.
            if (downloadTask.type == 1) {
                StringBuilder pathBuilder = new StringBuilder().append(downloadTask.saveDir).append(File.separator);
                String taskName = downloadTask.name;
                suffix = "_local.m3u8";
                downloadTask.filePath = androidx.activity.result.oOoOoOo0O0O0oO0o_2.oOoOoO0oOo0oO0O0(pathBuilder, taskName, "_local.m3u8");
                builder = new StringBuilder();
                name = downloadTask.name;
            } else {
                StringBuilder pathBuilder = new StringBuilder().append(downloadTask.saveDir).append(File.separator);
                String taskName = downloadTask.name;
                suffix = ".video";
                downloadTask.filePath = androidx.activity.result.oOoOoOo0O0O0oO0o_2.oOoOoO0oOo0oO0O0(pathBuilder, taskName, ".video");
                builder = new StringBuilder();
                name = downloadTask.name;
            }
            downloadTask.fileName = androidx.activity.result.oOoOoOo0O0O0oO0o_2.oOoOoO0oOo0oO0O0(builder, name, suffix);
            download.DownloadManager manager = (download.DownloadManager) this.secondary;
            manager.handler.obtainMessage(6, downloadTask).sendToTarget();
            // Pending progress messages (what 4) are removed after the completion message is
            // posted, so no queued progress update is handled after the completion.
            manager.handler.removeMessages(4);
        }
    }

    // Multiplies the 16-byte block in place using the precomputed table.
    public void multiplyH(byte[] x) {
        // The table has one row per byte value, and & 0xff turns a negative byte into an index
        // from 0 to 255. Each row holds two longs, the two 64-bit halves of a 128-bit value.
        long[] row = ((long[][]) this.secondary)[x[15] & 0xff];
        long z0 = row[0];
        long z1 = row[1];
        // Goes from byte 14 down to byte 0. Each step shifts the 128-bit accumulator right by 8
        // bits, XORs in the next byte's row, and folds the 8 bits shifted out of z1 back into z0
        // through XORs at shifts 0, 1, 2 and 7.
        for (int i = 14; i >= 0; i--) {
            long[] next = ((long[][]) this.secondary)[x[i] & 0xff];
            long carry = z1 << 56;
            z1 = (z1 >>> 8 | z0 << 56) ^ next[1];
            z0 = z0 >>> 8 ^ next[0] ^ carry ^ carry >>> 1 ^ carry >>> 2 ^ carry >>> 7;
        }
        // The two halves overwrite bytes 0 to 7 and 8 to 15 of the input.
        crypto.ByteUtil.putLong(x, 0, z0);
        crypto.ByteUtil.putLong(x, 8, z1);
    }

    @Override
    public int getEncodeStrategy(encoder.Options options) {
        return ((encoder.ResourceEncoder) this.secondary).getEncodeStrategy(options);
    }

    @Override
    public upstream.Parser createPlaylistParser(hls.HlsMultivariantPlaylist playlist, hls.HlsMediaPlaylist previous) {
        // The parser from the wrapped factory is wrapped again with the list from secondary, so
        // both overloads apply the same filtering.
        return new offline.FilteringManifestParser(((hls.HlsPlaylistParserFactory) this.primary).createPlaylistParser(playlist, previous), (List) this.secondary, 29);
    }

    @Override
    public upstream.Parser createPlaylistParser() {
        return new offline.FilteringManifestParser(((hls.HlsPlaylistParserFactory) this.primary).createPlaylistParser(), (List) this.secondary, 29);
    }

    public void dispatchActivityCreated(boolean onlyRecursive) {
        Fragment parent = ((FragmentManager) this.secondary).mParent;
        if (parent != null) {
            parent.getParentFragmentManager().mLifecycleCallbacksDispatcher.dispatchActivityCreated(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.primary).iterator();
        while (it.hasNext()) {
            FragmentLifecycleCallbacksHolder entry = (FragmentLifecycleCallbacksHolder) it.next();
            if (!onlyRecursive || entry.mRecursive) {
                entry.mCallback.getClass();
            }
        }
    }

    /**
     * Names in primary are visited in their stored order, so earlier names contribute first. An
     * entry matches when it accepts the given data class and its resource class is a subtype of
     * the requested one. Duplicates are skipped, so each class appears once, at its first
     * position.
     */
    public synchronized ArrayList getResourceClasses(Class dataClass, Class resourceClass) {
        ArrayList resourceClasses = new ArrayList();
        Iterator it = ((ArrayList) this.primary).iterator();
        while (it.hasNext()) {
            List<registry.DecoderEntry> list = (List) ((HashMap) this.secondary).get((String) it.next());
            if (list != null) {
                for (registry.DecoderEntry entry : list) {
                    if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass)) {
                        if (!resourceClasses.contains(entry.resourceClass)) {
                            resourceClasses.add(entry.resourceClass);
                        }
                    }
                }
            }
        }
        return resourceClasses;
    }

    @Override
    public void onEvent(String name, EventedValue value) {
        // A released session ignores the event.
        if (!((dlna.DlnaSession) this.primary).released) {
            ((dlna.DlnaListener) this.secondary).getClass();
        }
    }

    @Override
    public void onResult(List list) {
    }

    @Override
    public void onObtainBounds() {
        decode.RecyclableBufferedInputStream stream = (decode.RecyclableBufferedInputStream) this.primary;
        synchronized (stream) {
            // The mark limit is raised to the full current buffer length, under the stream's lock,
            // so a reset after reading the bounds stays within the buffered data.
            stream.marklimit = stream.buf.length;
        }
    }

    @Override
    public void onDecodeComplete(Bitmap bitmap, pool.BitmapPool bitmapPool) {
        try {
            IOException exception = ((imaging.ExceptionPassthroughInputStream) this.secondary).exception;
            // When the stream recorded an IOException, the decoded bitmap goes back to the pool
            // first so it is not leaked. The recorded exception is then thrown without being
            // declared.
            if (exception != null) {
                if (bitmap != null) {
                    bitmapPool.put(bitmap);
                }
                throw exception;
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Insets that the view itself consumes are returned as they are, without visiting the
        // children.
        WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(view, insets);
        if (applied.mImpl.isConsumed()) {
            return applied;
        }
        // The rect starts at the parent's insets. Each child receives the same insets, and the
        // rect keeps the smallest value per side. Example: with top 24 and one child returning top
        // 0, the final top is 0.
        int left = applied.getSystemWindowInsetLeft();
        Rect rect = (Rect) this.primary;
        rect.left = left;
        rect.top = applied.getSystemWindowInsetTop();
        rect.right = applied.getSystemWindowInsetRight();
        rect.bottom = applied.getSystemWindowInsetBottom();
        ViewGroup viewPager = (viewpager.ViewPager) this.secondary;
        int childCount = viewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(viewPager.getChildAt(i), applied);
            rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
        }
        return applied.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
    }

    public synchronized List getOrCreateList(String name) {
        // The name is registered in the order list once. Its list is created empty on first
        // request, and the live list is returned, so callers add entries to it directly.
        if (!((ArrayList) this.primary).contains(name)) {
            ((ArrayList) this.primary).add(name);
        }
        List list = (List) ((HashMap) this.secondary).get(name);
        if (list == null) {
            list = new ArrayList();
            ((HashMap) this.secondary).put(name, list);
        }
        return list;
    }

    public Locale getLocale() {
        try {
            SharedPreferences sharedPreferences = (SharedPreferences) this.primary;
            String value = sharedPreferences.getString("language_key", null);
            Locale locale;
            // A missing or blank preference falls back to the default locale in secondary.
            // Otherwise the stored JSON must have language, country and variant keys. A missing
            // key or malformed JSON is rethrown unchecked.
            if (value != null && !text.Strings.isBlank(value)) {
                String saved = sharedPreferences.getString("language_key", null);
                JSONObject json = new JSONObject(saved);
                locale = new Locale(json.getString("language"), json.getString("country"), json.getString("variant"));
            } else {
                locale = (Locale) this.secondary;
            }
            return locale;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public boolean onPrepareActionMode(actionmode.ActionMode mode, Menu menu) {
        AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) this.secondary;
        ViewGroup subDecor = delegate.mSubDecor;
        WeakHashMap animatorMap = ViewCompat.sViewPropertyAnimatorMap;
        // Insets are refreshed before the wrapped callback prepares the menu, and its answer is
        // returned unchanged.
        compat.ViewCompatApi20.requestApplyInsets(subDecor);
        return ((actionmode.ActionModeCallback) this.primary).onPrepareActionMode(mode, menu);
    }
}
