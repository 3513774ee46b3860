/*
 * Wraps one target object in a class whose constructors decide what the object is: RTSP playback
 * and session callbacks, an RTSP header builder, content-info wrappers and builders,
 * profile-installer result logging, fixed media audio attributes, an insets-controller holder, and
 * text or edit helpers. Each constructor sets kind and stores a matching target in value. Most
 * methods cast value to the type they expect without checking, so a method must only be called on
 * a wrapper built for it. A few callbacks (onError, onLoadCanceled, onLoadCompleted, create,
 * toString) switch on kind. The RTSP callbacks read and change the RtspPeriod or RtspSource they
 * wrap.
 */
package compat;

import capabilities.CapabilityFlags;

import com.tornerix.android.tv.App;

import checks.Require;

import collect.FixedList;
import collect.FrozenList;

import deps.AssemblyInputs;

import events.EventSink;

import helpers.EditHelper;

import holders.ProviderPair;
import holders.StateHolder;

import hooks.Hook;

import listeners.PeriodListener;

import loader.ErrorAction;
import loader.LoadCallback;
import loader.Loadable;
import loader.TaskLoader;

import media.AudioApi29;
import media.AudioApi32;
import media.AudioSettings;
import media.MimeTypeUtil;
import format.TrackFormat;

import multimap.ListMultimapBuilder;

import parts.Piece;

import playback.StreamPlaybackException;
import playback.TimeSyncCallback;

import profileinstall.DiagnosticsCallback;

import provision.ObjectSource;

import rtsp.Headers;
import rtsp.LoadInfo;
import rtsp.LoaderWrapper;
import rtsp.MediaTrack;
import rtsp.MessageChannel;
import rtsp.MessageReceiver;
import rtsp.PeriodTask;
import rtsp.RtpLoadable;
import rtsp.RtspPeriod;
import rtsp.RtspSource;
import rtsp.SessionTiming;
import rtsp.TrackTiming;
import rtsp.UdpUnsupportedException;

import runtime.Assembly;
import runtime.AssemblyOption;
import runtime.AssemblyPart;
import runtime.Component;
import runtime.ComponentPair;

import text.TextViewHelper;

import clock.ClockOffset;

import ui.EdgeCallback;
import ui.FlagBuilder;
import ui.SheetDialog;

import util.Checks;
import util.MediaUtil;

import viewcompat.ContentBuilderCompat;
import viewcompat.ContentCompat;
import viewcompat.ContentInfoApi;
import viewcompat.ContentPayload;
import viewcompat.ModernInsetsController;
import viewcompat.ViewInsetsHandler;
import viewcompat.ViewTask;
import viewcompat.WindowInsetsState;

import android.content.ClipData;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.session.OoOo0oOoO0Oo0Oo0_2;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.EditText;
import android.widget.TextView;

import androidx.profileinstaller.ProfileInstallReceiver;

import java.io.IOException;
import java.io.Serializable;
import java.net.BindException;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

/** Multi-purpose object whose behaviour is selected by {@code kind}; {@code value} holds the wrapped target. */
public class TypedWrapper implements DiagnosticsCallback, ObjectSource, ContentCompat, Hook, ContentBuilderCompat, ViewInsetsHandler, LoadCallback, EventSink, PeriodListener {
    /**
     * Its runtime type depends on the constructor used; a cast to the wrong type throws
     * ClassCastException, and a null value only reaches the null checks in onError,
     * onLoadCompleted and showSoftInput.
     */
    public Object value;
    /**
     * Only onError, onLoadCanceled, onLoadCompleted, create and toString branch on this; other
     * methods rely on value alone.
     */
    public int kind;

    /**
     * Kind 17 gets a FlagBuilder for addIf, kind 22 gets the header multimap builder used by add
     * and addAll, and every other kind gets a StateHolder.
     */
    public TypedWrapper (int kind) {
        this.kind = kind;
        switch (kind) {
            case 17:
                value = new FlagBuilder(1);
                return;
            case 22:
                value = new ListMultimapBuilder(24);
                return;
            default:
                value = new StateHolder(18);
                return;
        }
    }

    /**
     * Static, so it ignores kind and value and reads the context through the application
     * singleton's reference.
     */
    public static Context currentContext () {
        return App.instance.contextRef.get();
    }
    /**
     * Stores target unchecked; the caller must pass a target whose type matches what the kind's
     * methods cast to.
     */
    public TypedWrapper (int kind, Object target) {
        this.kind = kind;
        value = target;
    }

    /**
     * Leaves value null, which only the null checks in kind 18 error and completion handling and
     * in showSoftInput tolerate.
     */
    public TypedWrapper (int kind, boolean ignored) {
        this.kind = kind;
    }

    @Override
    public void logDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    private final void recordRange (Loadable dataSource, long dataLength, long rangeStart, boolean success) {
    }

    /**
     * Non-image or missing MIME types give flags of 0. Listed image types give 4 when the SDK
     * allows them, and other image types or a too-old SDK give 1. For example, image/heic on SDK
     * 25 maps to index 1, fails the SDK 26 check and falls through to 1.
     */
    public int supportsFormat (TrackFormat format) {
        String mimeType = format.sampleMimeType;
        if (mimeType != null && MimeTypeUtil.isImage(mimeType)) {
            int sdkInt = MediaUtil.SDK_INT;
            int index = -1;
            // Unlisted image types such as image/gif keep index -1 and reach the fallback of 1.
            switch (mimeType) {
                case "image/avif":
                    index = 0;
                    break;
                case "image/heic":
                    index = 1;
                    break;
                case "image/heif":
                    index = 2;
                    break;
                case "image/jpeg":
                    index = 3;
                    break;
                case "image/webp":
                    index = 4;
                    break;
                case "image/bmp":
                    index = 5;
                    break;
                case "image/png":
                    index = 6;
                    break;
                default:
                    break;
            }
            // AVIF needs API 34 and HEIC/HEIF need API 26, while JPEG, WebP, BMP and PNG are
            // accepted on every SDK.
            switch (index) {
                case 0:
                    if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        return CapabilityFlags.of(4, 0, 0, 0);
                    }
                    break;
                case 1:
                case 2:
                    if (sdkInt >= Build.VERSION_CODES.O) {
                        return CapabilityFlags.of(4, 0, 0, 0);
                    }
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                    return CapabilityFlags.of(4, 0, 0, 0);
                default:
                    break;
            }
            return CapabilityFlags.of(1, 0, 0, 0);
        }
        return CapabilityFlags.of(0, 0, 0, 0);
    }

    /**
     * Runs in three passes: collect each timing's URI path, drop pending seeks for selected tracks
     * missing from the timing list, then push RTP timestamp and sequence number into each matching
     * loader before resolving any pending or TCP-retry seek.
     */
    public void onPlaybackStarted (long startPositionUs, FrozenList trackTimings) {
        ArrayList trackPaths = new ArrayList<>(trackTimings.size());
        int i = 0;
        for (int j = 0; j < trackTimings.size(); j++) {
            String path = ((TrackTiming) trackTimings.get(j)).uri.getPath();
            // A timing URI without a path fails here, before any period state has been changed.
            Checks.notNull(path);
            trackPaths.add(path);
        }
        int k = 0;
        RtspPeriod period;
        // period is reassigned on every pass, including the exiting one, so the later loops have
        // it even when no load infos are selected.
        while (true) {
            period = (RtspPeriod) this.value;
            if (k >= RtspPeriod.selectedLoadInfos(period).size()) {
                break;
            }
            // Matching is by path only, so URIs that differ only in host or query count as the
            // same track.
            if (!trackPaths.contains(((LoadInfo) RtspPeriod.selectedLoadInfos(period).get(k))
                    .getTrackUri().getPath())) {
                RtspPeriod.listenerOf(period).onSeekingUnsupported();
                // Clearing all three seek markers and setting notifyDiscontinuity stops the final
                // block from reissuing a seek for a track that cannot seek.
                if (RtspPeriod.isSeekPending(period)) {
                    period.notifyDiscontinuity = true;
                    RtspPeriod.clearPendingSeek(period);
                    RtspPeriod.clearRequestedSeek(period);
                    RtspPeriod.clearTcpRetrySeek(period);
                }
            }
            k++;
        }
        for (; i < trackTimings.size(); i++) {
            TrackTiming timing = (TrackTiming) trackTimings.get(i);
            Uri trackUri = timing.uri;
            // Canceled wrappers are skipped, and the first live one whose track URI equals the
            // timing URI (full Uri equality, not just the path) supplies the loadable.
            int w = 0;
            RtpLoadable loadable;
            while (true) {
                ArrayList wrappers = period.loaderWrappers;
                if (w >= wrappers.size()) {
                    loadable = null;
                    break;
                }
                if (!((LoaderWrapper) wrappers.get(w)).canceled) {
                    LoadInfo loadInfo = ((LoaderWrapper) wrappers.get(w)).loadInfo;
                    if (loadInfo.getTrackUri().equals(trackUri)) {
                        loadable = loadInfo.loadable;
                        break;
                    }
                }
                w++;
            }
            // Timings with no live loader are ignored.
            if (loadable != null) {
                long rtpTimestamp = timing.rtpTimestamp;
                loadable.setTimestamp(rtpTimestamp);
                loadable.setSequenceNumber(timing.sequenceNumber);
                // The loader only repositions when the pending seek is still the one requested; if
                // a newer seek was requested meanwhile, the final block issues that one instead.
                if (RtspPeriod.isSeekPending(period)
                        && RtspPeriod.pendingSeekPositionUs(period)
                        == RtspPeriod.requestedSeekPositionUs(period)) {
                    loadable.seekToUs(startPositionUs, rtpTimestamp);
                }
            }
        }
        // Example: pending 5000000 and requested 8000000 clears only the pending marker and calls
        // seekToUs(8000000); equal values clear both, since the seek just completed.
        if (RtspPeriod.isSeekPending(period)) {
            long pendingUs = RtspPeriod.pendingSeekPositionUs(period);
            long requestedUs = RtspPeriod.requestedSeekPositionUs(period);
            RtspPeriod.clearPendingSeek(period);
            if (pendingUs == requestedUs) {
                RtspPeriod.clearRequestedSeek(period);
            } else {
                period.seekToUs(RtspPeriod.requestedSeekPositionUs(period));
            }
        } else if (RtspPeriod.tcpRetrySeekPositionUs(period) != -9223372036854775807L
                && period.usingRtpTcp) {
            // -9223372036854775807L marks an unset position
            period.seekToUs(RtspPeriod.tcpRetrySeekPositionUs(period));
            RtspPeriod.clearTcpRetrySeek(period);
        }
    }

    /**
     * The error is stored as the period's preparationError rather than thrown; the cause is
     * attached only when present.
     */
    public void onTimelineRequestFailed (String message, IOException cause) {
        IOException error = cause == null ? new IOException(message) : new IOException(message, cause);
        ((RtspPeriod) value).preparationError = error;
    }

    /**
     * Kind 18 reports the failure to the callback owner when one exists. Kind 23 records the error
     * as a preparation error before preparation, or as a playback exception after it, except for
     * bind failures. Every other kind treats the source as a message receiver. Every path but a
     * retried bind failure returns NO_RETRY.
     */
    @Override
    public ErrorAction onError (Loadable source, long dataPosition, long bytesLoaded, IOException error, int errorCount) {
        switch (kind) {
        case 18 :
        {
            TimeSyncCallback callback = ((TimeSyncCallback)value);

            if (callback != null) callback.owner.onTimeSyncFailed(error);
            return TaskLoader.NO_RETRY;
        }
        case 23 :
        {
            RtpLoadable loadable = ((RtpLoadable)source);
            RtspPeriod period = ((RtspPeriod)value);


            if (!period.prepared) period.preparationError = error;
            else if (error.getCause() instanceof BindException) {
                // The post-increment lets counts 0, 1 and 2 retry, so three bind retries happen
                // and the fourth bind failure gives up.
                if (period.portBindingRetryCount++ < 3) return TaskLoader.RETRY;
                else return TaskLoader.NO_RETRY;
            }
            else {
                period.playbackException = new StreamPlaybackException(loadable.track.uri.toString(), error);
            }
            return TaskLoader.NO_RETRY;
        }
        default :
        {
            // While the channel is open, getClass on the listener throws NullPointerException if
            // no listener is set.
            MessageReceiver receiver = (MessageReceiver)source;

            if (!((MessageChannel)this.value).closed) {
                ((MessageChannel)this.value).messageListener.getClass();
            }
            return TaskLoader.NO_RETRY;
        }

        }



    }

    @Override
    public void setFlags (int flags) {
        // Only valid on the kind 11 wrapper, whose value is the platform ContentInfo.Builder.
        ContentInfoApi.setFlags((ContentInfo.Builder) value, flags);
    }

/**
 * A view that is a text editor, or is in edit mode, takes focus itself. Otherwise the window's
 * focused view is used, falling back to the content root. The ViewTask is posted only when that
 * view has window focus, so it runs after the current message is handled.
 */
public void showSoftInput () {
    View view = (View)this.value;

    if(view == null) {

        return;
    }

    View currentFocus;
    if (view.isInEditMode() || view.onCheckIsTextEditor()) {

        view.requestFocus();
        currentFocus = view;
    } else {

        currentFocus = view.getRootView().findFocus();

    }


    if (currentFocus == null) {

        currentFocus = view.getRootView().findViewById(android.R.id.content);
    }


    if(currentFocus != null && currentFocus.hasWindowFocus()) {

        currentFocus.post(new ViewTask(currentFocus, 0));
    }


}

    /**
     * Needs the kind 17 FlagBuilder; a false condition adds nothing and only null-checks the
     * builder.
     */
    public void addIf (int flag, boolean condition) {
        FlagBuilder builder = (FlagBuilder) this.value;
        if (condition) {
            builder.add(flag);
        } else {
            builder.getClass();
        }
    }

    /**
     * Splits each "Name: value" line at its first colon plus at most one whitespace character;
     * lines without a colon are skipped. The limit of 2 keeps later colons in the value, so
     * "Transport: a:b" gives "Transport" and "a:b"; add then trims extra spaces.
     */
    public void addAll (List lines) {
        for (int i = 0; i < lines.size(); i++) {
            String line = (String) lines.get(i);
            String[] parts = line.split(":\\s?", 2);
            if (parts.length == 2) {
                add(parts[0], parts[1]);
            }
        }
    }

    /**
     * Every kind returns without acting, so a cancellation changes no state.
     */
    @Override
    public void onLoadCanceled (Loadable loadable, long elapsedMs, long loadDurationMs, boolean released) {
        switch (kind) {
            case 18:
                break;
            case 23:
                break;
            default:
                return;
        }
    }

    /**
     * A UDP-unsupported error while still on UDP switches the period to RTP over TCP instead of
     * failing. Any other error, or a UDP error once TCP is in use, is stored as the playback
     * exception.
     */
    public void onPlaybackError (StreamPlaybackException error) {

        RtspPeriod period = ((RtspPeriod)this.value);
        if (!(error instanceof UdpUnsupportedException) || period.usingRtpTcp) {
            period.playbackException = error;
        }
        else {
            RtspPeriod.retryWithRtpTcp(period);
        }
    }

    /**
     * Duration is the stop minus start time in milliseconds, converted to microseconds. The flags
     * are set before notifySourceInfoRefreshed so listeners see them.
     */
    public void onSourceInfoRefreshed (SessionTiming timing) {
        long startTimeMs = timing.startTimeMs;
        long stopTimeMs = timing.stopTimeMs;
        long durationUs = MediaUtil.msToUs(stopTimeMs - startTimeMs);
        RtspSource source = (RtspSource) this.value;
        source.durationUs = durationUs;
        // -9223372036854775807L marks an unset stop time, i.e. a live stream
        source.seekable = !(stopTimeMs == -9223372036854775807L);
        source.live = stopTimeMs == -9223372036854775807L;
        source.placeholder = false;
        source.notifySourceInfoRefreshed();
    }

    /**
     * Kind 19 pairs a component with the session from a ProviderPair; every other kind builds an
     * Assembly from AssemblyInputs, passing the four pieces first and then option, part and
     * session.
     */
    @Override
    public Object create () {
        switch (kind) {
            case 19 : {
                ProviderPair pair = (ProviderPair) this.value;
                Component component = (Component) pair.first;
                OoOo0oOoO0Oo0Oo0_2 session = (OoOo0oOoO0Oo0Oo0_2) pair.second;
                return new ComponentPair(component, session);
            }
            default : {
                Object defaults = Assembly.DEFAULT;
                AssemblyInputs inputs = (AssemblyInputs) this.value;
                Piece first = (Piece) inputs.first;
                AssemblyOption option = (AssemblyOption) inputs.option;
                AssemblyPart part = (AssemblyPart) inputs.part;
                Piece second = (Piece) inputs.second;
                Piece third = (Piece) inputs.third;
                Piece fourth = (Piece) inputs.fourth;
                OoOo0oOoO0Oo0Oo0_2 session = (OoOo0oOoO0Oo0Oo0_2) inputs.session;
                return new Assembly(first, second, third, fourth, option, part, session);
            }
        }
    }

    @Override
    public int getSource () {
        // Needs the kind 12 wrapper, whose value is a platform ContentInfo.
        return ((ContentInfo)this.value).getSource();
    }

    @Override
    public ContentInfo getWrapped () {
        return (ContentInfo)this.value;
    }

    @Override
    public void setExtras (Bundle extras) {
        ContentInfoApi.setExtras((ContentInfo.Builder) this.value, extras);
    }

    public void onSeekingUnsupported () {
        // seekable is cleared before the notification so listeners read the new value.
        RtspSource source = ((RtspSource)this.value);
        source.seekable = false;
        source.notifySourceInfoRefreshed();
    }

    /**
     * The name is trimmed and then mapped through Headers.toStandardName; the value is only
     * trimmed. Both go into the kind 22 multimap builder.
     */
    public void add (String name, String headerValue) {
        String standardName = Headers.toStandardName(name.trim());
        String trimmedValue = headerValue.trim();
        ((ListMultimapBuilder) value).put(standardName, trimmedValue);
    }

    /**
     * Codes 1 to 8, 10 and 11 map to a constant name; 9 and unknown codes log an empty message.
     * Codes 6 to 8 log at error level and cast data to Throwable, so data must be a Throwable or
     * null for them. The code is passed to the receiver in every case.
     */
    @Override
    public void onResultReceived (int resultCode, Serializable data) {
        String message;

        switch (resultCode) {
        case 1 :
        {
            message = "RESULT_INSTALL_SUCCESS";
            break;
        }
        case 2 :
        {
            message = "RESULT_ALREADY_INSTALLED";
            break;
        }
        case 3 :
        {
            message = "RESULT_UNSUPPORTED_ART_VERSION";
            break;
        }
        case 4 :
        {
            message = "RESULT_NOT_WRITABLE";
            break;
        }
        case 5 :
        {
            message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
            break;
        }
        case 6 :
        {
            message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
            break;
        }
        case 7 :
        {
            message = "RESULT_IO_EXCEPTION";
            break;
        }
        case 8 :
        {
            message = "RESULT_PARSE_EXCEPTION";
            break;
        }
        case 10 :
        {
            message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
            break;
        }
        case 11 :
        {
            message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
            break;
        }
        default :
        {
            message = "";
        }}

        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", message, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", message);
        }

        ((ProfileInstallReceiver)this.value).setResultCode(resultCode);
    }

    /**
     * Headers receives this wrapper, whose value holds the builder filled by add and addAll.
     */
    public Headers buildHeaders () {

        return new Headers(this);
    }

    @Override
    public void setLinkUri (Uri uri) {
        // Needs the kind 11 builder as value.
        ContentInfoApi.setLinkUri((ContentInfo.Builder) this.value, uri);
    }

    /**
     * Posting to the period's handler defers the PeriodTask to that handler's thread rather than
     * running it inside this callback.
     */
    @Override
    public void onUpstreamFormatChanged () {
        RtspPeriod period = ((RtspPeriod)this.value);
        period.handler.post(new PeriodTask(period, 1));

    }

    /**
     * Kind 18 reports either a completed sync or a failed one. Kind 23 with buffered data cancels
     * the loader that owns the finished loadable and sets the client state to 1. With nothing
     * buffered, it switches to RTP over TCP unless already there. Example: a UDP load that ends
     * with buffered position 0 triggers retryWithRtpTcp.
     */
    @Override
    public void onLoadCompleted (Loadable dataSource, long elapsedMs, long loadDurationMs) {
        switch (kind) {
            case 18: {
                TimeSyncCallback callback = (TimeSyncCallback) this.value;
                if (callback != null) {
                    boolean initialized;
                    // The initialized flag is read under ClockOffset.valueLock. If it is still false,
                    // the sync is reported as failed rather than synced.
                    synchronized (ClockOffset.valueLock) {
                        initialized = ClockOffset.isInitialized;
                    }
                    if (!initialized) {
                        callback.owner.onTimeSyncFailed(new IOException(new ConcurrentModificationException()));
                    } else {
                        callback.onTimeSynced();
                    }
                }
                return;
            }
            case 23: {
                RtpLoadable loadable = (RtpLoadable) dataSource;
                RtspPeriod period = ((RtspPeriod)this.value);
                if (period.getBufferedPositionUs() != 0L) {
                    int i = 0;
                    while (true) {
                        ArrayList wrappers = period.loaderWrappers;
                        if (i >= wrappers.size()) {
                            break;
                        }
                        LoaderWrapper wrapper = (LoaderWrapper) wrappers.get(i);
                        // Loaders are matched by reference, not by track URI, and only the first
                        // match is canceled.
                        if (wrapper.loadInfo.loadable == loadable) {
                            wrapper.cancelLoad();
                            break;
                        }
                        i++;
                    }
                    period.client.state = 1;
                    return;
                }
                if (!period.usingRtpTcp) {
                    RtspPeriod.retryWithRtpTcp(period);
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public ClipData getClip () {
        return ((ContentInfo)this.value).getClip();
    }

    /**
     * Removes any earlier edge callback first so only one is registered per dialog, then registers
     * a new one built from the latest insets; the contains check prevents a duplicate. The insets
     * are returned unchanged.
     */
    @Override
    public WindowInsetsState onApplyWindowInsets (View view, WindowInsetsState insets) {

        SheetDialog dialog = (SheetDialog)(this.value);

        if (dialog.edgeCallback != null) dialog.behavior.callbacks.remove(dialog.edgeCallback);
        EdgeCallback edgeCallback = new EdgeCallback(dialog.bottomSheet, insets);
        dialog.edgeCallback = edgeCallback;
        edgeCallback.setWindow(dialog.getWindow());
        ArrayList callbacks = dialog.behavior.callbacks;
        if (!callbacks.contains(edgeCallback)) callbacks.add(edgeCallback);
        return insets;
    }

    @Override
    public int getFlags () {
        return ((ContentInfo)this.value).getFlags();
    }

    /**
     * Each track gets a loader wrapper carrying its list index and the period's data channel
     * factory, and loading starts at once. The listener hears of the timeline only after all
     * loaders have started.
     */
    public void onSessionTimelineUpdated (SessionTiming timing, FixedList tracks) {
        int i = 0;
        RtspPeriod period;
        while (true) {
            int size = tracks.size();
            // Assigned before the size check so period is set even for an empty track list.
            period = (RtspPeriod) this.value;
            if (i >= size) {
                break;
            }
            MediaTrack track = (MediaTrack) tracks.get(i);
            LoaderWrapper wrapper = new LoaderWrapper(period, track, i,
                    period.dataChannelFactory);
            period.loaderWrappers.add(wrapper);
            wrapper.startLoading();
            i++;
        }
        RtspPeriod.listenerOf(period).onSourceInfoRefreshed(timing);
    }

    @Override
    public ContentPayload build () {
        // The built ContentInfo is wrapped in a new kind 12 wrapper, so getClip, getFlags,
        // getSource and toString work on the result.
        return new ContentPayload(new TypedWrapper(((ContentInfo.Builder) this.value).build()));
    }

    @Override
    public String toString() {
        // Only kind 12 prints the wrapped ContentInfo; other kinds use the default Object form.
        switch (kind) {
            case 12 :
                return "ContentInfoCompat{" + (ContentInfo) this.value + "}";
            default :
                return super.toString();
        }
    }

    /**
     * settings is only null-checked; the attributes are fixed to unknown content type, no flags
     * and media usage. Capture policy is added from API 29 and spatialization behavior from API
     * 32.
     */
    public TypedWrapper (AudioSettings settings) {
        this.kind = 16;
        AudioAttributes.Builder builder = new AudioAttributes.Builder();
        settings.getClass();
        AudioAttributes.Builder configured = builder.setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN).setFlags(0).setUsage(AudioAttributes.USAGE_MEDIA);
        int sdkInt = MediaUtil.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.Q) {
            AudioApi29.apply(configured, AudioAttributes.ALLOW_CAPTURE_BY_ALL);
        }
        if (sdkInt >= Build.VERSION_CODES.S_V2) {
            AudioApi32.apply(configured, AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO);
        }
        this.value = configured.build();
    }

    /**
     * The kind 11 builder is what setFlags, setExtras, setLinkUri and build operate on.
     */
    public TypedWrapper (ClipData clip, int source) {
        this.kind = 11;
        this.value = ContentInfoApi.newBuilder(clip, source);
    }

    public TypedWrapper (Context context) {
        this.kind = 2;
        this.value = new EditHelper(context);
    }

    /**
     * getClass null-checks info before it is stored.
     */
    public TypedWrapper (ContentInfo info) {
        this.kind = 12;
        info.getClass();
        this.value = info;
    }

    /**
     * On API 30 and later the value is a ModernInsetsController holding the view; earlier versions
     * get a plain kind 14 wrapper around the view.
     */
    public TypedWrapper (View view) {
        this.kind = 15;
        TypedWrapper impl;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ModernInsetsController controller = new ModernInsetsController(14, view);
            impl = controller;
            controller.view = view;
        } else {
            impl = new TypedWrapper(14, view);
        }
        this.value = impl;
    }

    /**
     * The controller is given no view, only the platform insets controller.
     */
    public TypedWrapper (WindowInsetsController insetsController) {
        this.kind = 15;
        ModernInsetsController controller = new ModernInsetsController(14, null);
        controller.controller = insetsController;
        this.value = controller;
    }

    public TypedWrapper (EditText text) {
        this.kind = 28;
        // Fails fast with the given message before any helper is created.
        Require.notNull(text, "editText cannot be null");
        this.value = new EditHelper(text);
    }

    public TypedWrapper (TextView view) {
        this.kind = 29;
        Require.notNull(view, "textView cannot be null");
        this.value = new TextViewHelper(view);
    }

    /**
     * Starts a kind 22 header builder and adds User-Agent and CSeq in that order; Session is added
     * only when a session id exists, as before the session is set up.
     */
    public TypedWrapper (String userAgent, String sessionId, int cSeq) {
        this(22);
        add("User-Agent", userAgent);
        add("CSeq", String.valueOf(cSeq));
        if (sessionId != null) {
            add("Session", sessionId);
        }
    }

    public TypedWrapper (FixedList list) {
        this.kind = 26;
        // Stores a FrozenList built from the given list through FrozenList.copyOf.
        this.value = FrozenList.copyOf(list);
    }
}
