/*
 * Static helpers and one multi-interface object cover several download and playback tasks: setting
 * up an M3U8 download, choosing retry delays and fallbacks after load errors, probing a response's
 * content length, deleting text around the cursor while keeping emoji spans whole, and building
 * per-group track selections from bitrate checkpoints. Instance behaviour depends on the final
 * kind field, which create() and createRequest() switch on. Shared state is the lazily built
 * singleton in instance, plus the static ClockOffset fields that load() fills once under two
 * locks. Many interface methods are empty, return a constant, or throw
 * UnsupportedOperationException.
 */
package video.downloader;

import extractor.DataChunk;
import extractor.SeekIndex;
import extractor.TrackOutput;

import datasource.CleartextNotPermittedException;
import datasource.DataSourceException;
import datasource.DataSourceInputStream;
import datasource.InvalidResponseCodeException;

import common.ParserException;
import common.TrackGroup;

import fallback.FallbackOptions;

import upstream.BandwidthMeter;
import upstream.FallbackSelection;
import upstream.LoadErrorHandlingPolicy;
import upstream.ResponseParser;
import upstream.UnexpectedLoaderException;

import pool.ObjectFactory;

import datetime.DateTimeUtil;

import menu.MenuBuilder;
import menu.MenuCallback;

import loader.Loadable;
import logging.LevelLogger;
import model.VideoTaskItem;
import loaderror.LoadErrorInfo;
import m3u8.M3U8;
import m3u8utils.M3U8Utils;
import net.HttpUtils;
import clock.ClockOffset;
import digest.DigestHolder;
import cache.PooledEntry;
import glidemodule.AppRequestManager;

import trackselection.AdaptationCheckpoint;
import trackselection.AdaptiveTrackSelection;
import trackselection.BaseTrackSelection;
import trackselection.Definition;
import trackselection.FixedTrackSelection;
import trackselection.TrackSelection;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Path;
import android.support.v4.media.session.OoOo0oOoO0Oo0Oo0_2;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.Uri;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.InputConnection;

import androidx.emoji2.text.EmojiSpan;
import androidx.media3.exoplayer.mediacodec.OoOoOo0oO0oOoO0O_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import collect.ImmutableList;
import collect.ImmutableListBuilder;
import collect.ListMultimap;
import collect.NaturalOrdering;
import collect.RegularList;
import collect.TreeKeysBuilder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class DownloadHelper implements Loadable, LevelLogger, LoadErrorHandlingPolicy, DataChunk, Callback,
        ResponseParser, ObjectFactory, MenuCallback, OoOoOo0oO0oOoO0O_2, RequestManagerTreeNode {
    /**
     * Built lazily by getInstance(). The field is volatile so that under double-checked locking a
     * thread never sees a partly constructed object.
     */
    public static volatile DownloadHelper instance;
    /**
     * Chooses what the factory methods build: 1 makes create() return a SHA-256 digest holder, and
     * 25 makes createRequest() return an AppRequestManager. Any other value takes each switch's
     * default branch.
     */
    public final int kind;

    public DownloadHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Each call returns a new Path holding one straight segment from the start point to the end
     * point.
     */
    public static Path createLinePath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    /**
     * The manager and task come from the holder's fields, not from item, so item and task may be
     * different objects; contentInfo is copied from item to task. An ended playlist is written to
     * local disk and handed to startM3U8Download. An unended playlist, or any exception, sets
     * taskState 6 and sends message 7 with the task to the manager's handler.
     */
    public static void handleM3u8(final VideoTaskItem item, final Map<String, String> map, final OoOo0oOoO0Oo0Oo0_2 holder) {
        final VideoDownloadManager manager = (VideoDownloadManager) holder.oOoO0OoO0oOo0oOo;
        final VideoTaskItem task = (VideoTaskItem) holder.oOoOoOo0oO0oO0o0;
        try {
            M3U8 m3u8 = M3U8Utils.parseNetworkM3U8Info(item.url, map, 0);
            if (m3u8.hasEndList) {
                // The directory name is the MD5 of the URL, so the same URL always maps to the
                // same folder under the configured save directory.
                File file = new File(HttpUtils.config.saveDir, HttpUtils.computeMd5(item.url));
                if (!file.exists()) {
                    file.mkdir();
                }
                M3U8Utils.createLocalM3U8File(file, m3u8);
                item.saveDir = file.getAbsolutePath();
                item.videoType = 1;
                task.contentInfo = item.contentInfo;
                // The request headers for the download come from the holder's third field, not
                // from the map used for parsing.
                VideoDownloadManager.startM3U8Download(manager, task, m3u8, (Map<String, String>) holder.oOoOoO0oOoO0OoOo);
                return;
            }
            // Reached only when hasEndList is false. Nothing is written to disk in this case.
            item.videoType = 2;
            Log.w("video_downloader", "onLiveM3U8Callback cannot be cached.");
            task.taskState = 6;
            manager.handler.obtainMessage(7, task).sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
            Log.w("video_downloader", "onM3U8InfoFailed : " + e);
            HttpUtils.reportException(e);
            task.taskState = 6;
            manager.handler.obtainMessage(7, task).sendToTarget();
        }
    }

    /**
     * Returns the same sentinel for exceptions that retrying cannot help. Otherwise the delay
     * grows linearly with the error count and is capped at 5000.
     */
    public static long computeRetryDelay(LoadErrorInfo errorInfo) {
        IOException exception = (IOException) errorInfo.exception;
        if ((exception instanceof ParserException) || (exception instanceof FileNotFoundException) || (exception instanceof CleartextNotPermittedException) || (exception instanceof UnexpectedLoaderException)) {
            return -9223372036854775807L;
        }
        // Walks the whole cause chain, so a position-out-of-range DataSourceException nested at
        // any depth still blocks the retry.
        Throwable cause = exception;
        while (true) {
            if (cause == null) {
                // errorCount 1 gives 0, 2 gives 1000, 4 gives 3000, and 7 gives min(6000, 5000) =
                // 5000. The product is computed as an int before it is widened to long.
                return Math.min((errorInfo.errorCount - 1) * 1000, 5000);
            }
            // a read position out of range is not retried
            if ((cause instanceof DataSourceException) && ((DataSourceException) cause).reason == DataSourceException.POSITION_OUT_OF_RANGE) {
                return -9223372036854775807L;
            }
            cause = cause.getCause();
        }
    }

    /**
     * Returns the content-length header as a positive long, or -1 when no usable value is found.
     * With reconnect false the caller's connection is read and left open on success; with
     * reconnect true a new connection to requestUrl is opened and closed here.
     */
    public static long resolveContentLength(VideoTaskItem item, Map<String, String> map, HttpURLConnection connection, boolean reconnect) {
        if (reconnect) {
            try {
                connection = HttpUtils.createConnection(item.requestUrl, map, HttpUtils.config.options);
            } catch (Exception e) {
                HttpUtils.disconnect(connection);
                return -1L;
            }
            if (connection == null) {
                return -1L;
            }
        }
        String headerField = connection.getHeaderField("content-length");
        // A missing or empty header triggers one retry that asks for the whole body through a
        // Range header. The server may then report a length it did not send for a plain request.
        if (TextUtils.isEmpty(headerField)) {
            // retry once with an open-ended Range header
            if (map == null) {
                map = new HashMap<>();
            } else if (map.containsKey("Range")) {
                HttpUtils.disconnect(connection);
                return -1L;
            }
            map.put("Range", "bytes=0-");
            HttpUtils.disconnect(connection);
            // The recursive call passes reconnect true, so it opens a new connection with the
            // updated headers; the closed connection passed here is only used if that open throws.
            return resolveContentLength(item, map, connection, true);
        }
        // A connection opened here is closed once its header is read.
        if (reconnect) {
            HttpUtils.disconnect(connection);
        }
        // A header that is not a number makes parseLong throw NumberFormatException to the caller.
        long contentLength = Long.parseLong(headerField);
        // Zero or negative lengths count as unknown. In that case even a caller-owned connection
        // is disconnected.
        if (contentLength <= 0L) {
            HttpUtils.disconnect(connection);
            return -1L;
        }
        return contentLength;
    }

    /**
     * Only the six listed HTTP response codes lead to a fallback. The first option (1, with
     * 300000) is preferred over the second (2, with 60000). Any other exception or code, or no
     * available option, returns null.
     */
    public static FallbackSelection getRetryPolicy(FallbackOptions fallbackOptions, LoadErrorInfo errorInfo) {
        IOException exception = (IOException) errorInfo.exception;
        if (exception instanceof InvalidResponseCodeException) {
            switch (((InvalidResponseCodeException) exception).responseCode) {
                case 403:
                case 404:
                case 410:
                case 416:
                case 500:
                case 503:
                    if (fallbackOptions.isFallbackAvailable(1)) {
                        return new FallbackSelection(1, 300000L);
                    }
                    if (fallbackOptions.isFallbackAvailable(2)) {
                        return new FallbackSelection(2, 60000L);
                    }
                    return null;
            }
        }
        return null;
    }

    /**
     * Double-checked locking: the unsynchronized check avoids the lock once the instance exists,
     * and the second check inside the lock stops two threads from each creating one.
     */
    public static DownloadHelper getInstance() {
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper(0);
                }
            }
        }
        return instance;
    }

    /**
     * Deletes around a collapsed cursor, but only when the computed range overlaps at least one
     * EmojiSpan; the range then widens to cover every such span. Returns true only when a deletion
     * happened. Null arguments, negative lengths, a real selection, or a lone surrogate inside the
     * walk all return false and change nothing.
     */
    public static boolean deleteSurroundingCodePoints(InputConnection inputConnection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        boolean deleted = false;
        if (editable != null && inputConnection != null && beforeLength >= 0 && afterLength >= 0) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                int end;
                if (inCodePoints) {
                    // walk backwards by code points, keeping surrogate pairs together
                    int remaining = Math.max(beforeLength, 0);
                    int textLength = editable.length();
                    findStart: {
                        if (selectionStart >= 0 && textLength >= selectionStart && remaining >= 0) {
                            invalidStart: while (true) {
                                boolean pendingSurrogate = false;
                                while (true) {
                                    if (remaining == 0) {
                                        break findStart;
                                    }
                                    // Example: in "a😀b" with the cursor at 3 and beforeLength 1,
                                    // index 2 is a low surrogate and sets the pending flag, then
                                    // index 1 is its high surrogate, so one code point is counted
                                    // and the start becomes 1.
                                    if (--selectionStart < 0) {
                                        if (pendingSurrogate) {
                                            break invalidStart;
                                        }
                                        // Running past the start of the text with no half-read
                                        // pair clamps the start to 0, so a count larger than the
                                        // text deletes up to the beginning.
                                        selectionStart = 0;
                                        break findStart;
                                    }
                                    char charAt = editable.charAt(selectionStart);
                                    if (pendingSurrogate) {
                                        if (!Character.isHighSurrogate(charAt)) {
                                            break invalidStart;
                                        }
                                        remaining--;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        remaining--;
                                        continue;
                                    }
                                    if (Character.isHighSurrogate(charAt)) {
                                        // A high surrogate met without its low partner after it
                                        // means the text is malformed here, so the walk is
                                        // abandoned.
                                        break invalidStart;
                                    }
                                    pendingSurrogate = true;
                                }
                            }
                        }
                        // Any invalid case lands here with -1, which later makes the method return
                        // false.
                        selectionStart = -1;
                    }
                    // walk forwards by code points, keeping surrogate pairs together
                    int remainingAfter = Math.max(afterLength, 0);
                    end = editable.length();
                    findEnd: {
                        if (selectionEnd >= 0 && end >= selectionEnd && remainingAfter >= 0) {
                            invalidEnd: while (true) {
                                boolean pendingSurrogate = false;
                                while (true) {
                                    if (remainingAfter == 0) {
                                        end = selectionEnd;
                                        break findEnd;
                                    }
                                    // Reaching the end of the text with no half-read pair keeps
                                    // end at the text length, which is where selectionEnd stopped.
                                    if (selectionEnd >= end) {
                                        if (pendingSurrogate) {
                                            break invalidEnd;
                                        }
                                        break findEnd;
                                    }
                                    char charAt = editable.charAt(selectionEnd);
                                    if (pendingSurrogate) {
                                        if (!Character.isLowSurrogate(charAt)) {
                                            break invalidEnd;
                                        }
                                        remainingAfter--;
                                        selectionEnd++;
                                        break;
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        remainingAfter--;
                                        selectionEnd++;
                                        continue;
                                    }
                                    // A low surrogate with no high surrogate before it is
                                    // malformed, so the forward walk fails too.
                                    if (Character.isLowSurrogate(charAt)) {
                                        break invalidEnd;
                                    }
                                    selectionEnd++;
                                    pendingSurrogate = true;
                                }
                            }
                        }
                        end = -1;
                    }
                    if (selectionStart == -1 || end == -1) {
                        return deleted;
                    }
                } else {
                    // In char mode the counts are plain UTF-16 units, clamped to the text bounds,
                    // with no surrogate checks.
                    selectionStart = Math.max(selectionStart - beforeLength, 0);
                    end = Math.min(selectionEnd + afterLength, editable.length());
                }
                // Without an overlapping EmojiSpan nothing is deleted, so this path only handles
                // emoji-aware deletion. Widening to whole spans ensures an emoji is never cut in
                // half.
                EmojiSpan[] spans = editable.getSpans(selectionStart, end, EmojiSpan.class);
                if (spans != null && spans.length > 0) {
                    for (EmojiSpan span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        selectionStart = Math.min(spanStart, selectionStart);
                        end = Math.max(spanEnd, end);
                    }
                    int deleteStart = Math.max(selectionStart, 0);
                    int deleteEnd = Math.min(end, editable.length());
                    // The batch edit groups the deletion into one change for the input connection.
                    inputConnection.beginBatchEdit();
                    editable.delete(deleteStart, deleteEnd);
                    inputConnection.endBatchEdit();
                    deleted = true;
                }
            }
        }
        return deleted;
    }

    @Override
    public void seekMap(SeekIndex seekMap) {
        // This implementation does not support seek-map callbacks and fails loudly if one is sent.
        throw new UnsupportedOperationException();
    }

    /**
     * Reads the signing certificates of an installed package. Throws NameNotFoundException when
     * the package is not installed.
     */
    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }

    public void clear() {
    }

    @Override
    public void release() {
    }

    @Override
    public Object getKey(Uri uri, DataSourceInputStream stream) throws IOException {
        // Parses only the first line of the stream as a date-time; any further content is ignored.
        return DateTimeUtil.parseDateTime(new BufferedReader(new InputStreamReader(stream)).readLine());
    }

    @Override
    public boolean OoOoO0O0o0oOoO0O(String feature, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return false;
    }

    public void onEvent(String str) {
    }

    /**
     * Returns one selection per definition, index-aligned. Entries for null definitions or
     * definitions with no tracks stay null. Single-track definitions get a FixedTrackSelection,
     * and multi-track ones get an AdaptiveTrackSelection fed with checkpoints that step every
     * group's bitrate up, one track at a time, in a shared order.
     */
    public TrackSelection[] createTrackSelections(Definition[] definitions, BandwidthMeter bandwidthMeter) {
        ArrayList list = new ArrayList<>();
        for (int i = 0; i < definitions.length; i++) {
            Definition definition = definitions[i];
            ImmutableListBuilder checkpointBuilder;
            if (definition != null && definition.tracks.length > 1) {
                checkpointBuilder = ImmutableList.builder();
                checkpointBuilder.add(new AdaptationCheckpoint(0L, 0L));
            } else {
                checkpointBuilder = null;
            }
            // Slot i lines up with definition i. It holds a builder only for multi-track
            // definitions, and that builder starts with a (0, 0) checkpoint.
            list.add(checkpointBuilder);
        }
        int length = definitions.length;
        long[][] trackBitrates = new long[length][];
        for (int i = 0; i < definitions.length; i++) {
            Definition definition = definitions[i];
            if (definition == null) {
                trackBitrates[i] = new long[0];
            } else {
                int[] tracks = definition.tracks;
                trackBitrates[i] = new long[tracks.length];
                for (int j = 0; j < tracks.length; j++) {
                    int track = tracks[j];
                    long bitrate = definition.group.formats[track].bitrate;
                    long[] bitrates = trackBitrates[i];
                    // An unknown bitrate of -1 counts as 0, so it sorts as the lowest track.
                    if (bitrate == -1L) {
                        bitrate = 0L;
                    }
                    bitrates[j] = bitrate;
                }
                Arrays.sort(trackBitrates[i]);
            }
        }
        int[] selectedIndices = new int[length];
        long[] currentBitrates = new long[length];
        for (int i = 0; i < length; i++) {
            long[] bitrates = trackBitrates[i];
            // Every group starts at its lowest bitrate. Empty groups contribute 0.
            currentBitrates[i] = bitrates.length == 0 ? 0L : bitrates[0];
        }
        AdaptiveTrackSelection.addCheckpoint(list, currentBitrates);
        NaturalOrdering ordering = NaturalOrdering.INSTANCE;
        // Keys are sorted in natural order and each key keeps a list of group indices, so values
        // come out ordered by switch fraction, across all groups.
        ListMultimap switchOrder = new TreeKeysBuilder(ordering).arrayListValues().buildMultimap();
        for (int i = 0; i < length; i++) {
            long[] bitrates = trackBitrates[i];
            if (bitrates.length > 1) {
                int count = bitrates.length;
                double[] logBitrates = new double[count];
                int j = 0;
                while (true) {
                    long[] values = trackBitrates[i];
                    int valueCount = values.length;
                    double logValue = 0.0;
                    if (j >= valueCount) {
                        break;
                    }
                    long value = values[j];
                    if (value != -1L) {
                        logValue = Math.log(value);
                    }
                    logBitrates[j] = logValue;
                    j++;
                }
                count--;
                // Log spacing makes each switch point a geometric midpoint between neighbouring
                // bitrates.
                double totalRange = logBitrates[count] - logBitrates[0];
                int k = 0;
                while (k < count) {
                    double lower = logBitrates[k];
                    k++;
                    // Example: bitrates 1000, 4000, 16000 give midpoints ln 2000 and ln 8000.
                    // Normalised over ln 16000 − ln 1000, these become 0.25 and 0.75.
                    double switchPoint = (lower + logBitrates[k]) * 0.5;
                    // If all bitrates in a group are equal, the range is 0 and every switch is
                    // placed at 1.0, which also avoids dividing by zero.
                    switchOrder.put(totalRange == 0.0 ? 1.0 : (switchPoint - logBitrates[0]) / totalRange, i);
                }
            }
        }
        ImmutableList switchIndices = ImmutableList.copyOf(switchOrder.values());
        for (int i = 0; i < switchIndices.size(); i++) {
            int groupIndex = (Integer) switchIndices.get(i);
            // Each group index appears once per gap between its tracks, that is length − 1 times,
            // so selectedIndices never runs past the group's last bitrate.
            int next = ++selectedIndices[groupIndex];
            currentBitrates[groupIndex] = trackBitrates[groupIndex][next];
            AdaptiveTrackSelection.addCheckpoint(list, currentBitrates);
        }
        // The final checkpoint doubles the top bitrate of each multi-track group.
        for (int i = 0; i < definitions.length; i++) {
            if (list.get(i) != null) {
                currentBitrates[i] *= 2L;
            }
        }
        AdaptiveTrackSelection.addCheckpoint(list, currentBitrates);
        ImmutableListBuilder checkpointsBuilder = ImmutableList.builder();
        for (int i = 0; i < list.size(); i++) {
            ImmutableListBuilder builder = (ImmutableListBuilder) list.get(i);
            // Groups with no builder get an empty list, so checkpoints stays index-aligned with
            // definitions.
            checkpointsBuilder.add(builder == null ? ImmutableList.of() : builder.build());
        }
        RegularList checkpoints = checkpointsBuilder.build();
        TrackSelection[] selections = new TrackSelection[definitions.length];
        for (int i = 0; i < definitions.length; i++) {
            Definition definition = definitions[i];
            if (definition != null) {
                int[] tracks = definition.tracks;
                if (tracks.length != 0) {
                    BaseTrackSelection selection;
                    if (tracks.length == 1) {
                        int[] singleTrack = {tracks[0]};
                        TrackGroup group = definition.group;
                        selection = new FixedTrackSelection(group, singleTrack);
                    } else {
                        ImmutableList adaptationCheckpoints = (ImmutableList) checkpoints.get(i);
                        long durationMs = 25000;
                        TrackGroup group = definition.group;
                        // Passes 10000 and twice 25000 as the adaptive timing arguments, together
                        // with this group's checkpoint list from the steps above.
                        selection = new AdaptiveTrackSelection(group, tracks, bandwidthMeter, 10000, durationMs,
                                durationMs, adaptationCheckpoints);
                    }
                    selections[i] = selection;
                }
            }
        }
        return selections;
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        return false;
    }

    public int mapMessageCode(int code) {
        // Message code 7 maps to 6; every other code maps to 3.
        return code == 7 ? 6 : 3;
    }

    @Override
    public TrackOutput track(int id, int type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object create() {
        // The digest holder wraps a new SHA-256 MessageDigest. If the platform lacks that
        // algorithm, the checked exception is rethrown unchecked.
        switch (this.kind) {
            case 1:
                try {
                    return new DigestHolder(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
            default:
                return new PooledEntry();
        }
    }

    @Override
    public int oOo0oO0o0O0O0Oo0() {
        // Both methods here pass straight through to MediaCodecList's count and indexed lookup of
        // codecs.
        return MediaCodecList.getCodecCount();
    }

    @Override
    public MediaCodecInfo oOo0oOo0Oo0oO0Oo(int index) {
        return MediaCodecList.getCodecInfoAt(index);
    }

    @Override
    public void cancelLoad() {
    }

    @Override
    public void onResult(int code, Serializable result) {
    }

    @Override
    public void logThrowable(Level level, String message, Throwable throwable) {
        // Writes the level-prefixed message to standard output, then the stack trace on the same
        // stream, so the two stay together.
        PrintStream printStream = System.out;
        printStream.println("[" + level + "] " + message);
        throwable.printStackTrace(printStream);
    }

    @Override
    public boolean oOoOo0O0Oo0o0OoO(String feature, String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // True only for the exact pair of feature "secure-playback" and MIME type "video/avc";
        // both comparisons are case-sensitive.
        return "secure-playback".equals(feature) && "video/avc".equals(mimeType);
    }

    public void onMessage(String str) {
    }

    @Override
    public void endTracks() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean oOoOoO0oOoO0OoOo() {
        return false;
    }

    @Override
    public void load() throws IOException {
        // loaderLock lets only one thread load at a time, and a late thread returns early on the
        // isInitialized check. The slow loadOffset call runs outside valueLock, which is taken
        // only to read the flag and then to publish the offset and flag together.
        synchronized (ClockOffset.loaderLock) {
            Object valueLock = ClockOffset.valueLock;
            synchronized (valueLock) {
                if (ClockOffset.isInitialized) {
                    return;
                }
            }
            long offset = ClockOffset.loadOffset();
            synchronized (valueLock) {
                ClockOffset.offset = offset;
                ClockOffset.isInitialized = true;
            }
        }
    }

    public RequestManager createRequest(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        // kind 25 builds the app-specific request manager, and any other kind builds the stock
        // Glide RequestManager.
        switch (this.kind) {
            case 25:
                return new AppRequestManager(glide, lifecycle, treeNode, context);
            default:
                return new RequestManager(glide, lifecycle, treeNode, context);
        }
    }

    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
    }

    @Override
    public void log(Level level, String message) {
        System.out.println("[" + level + "] " + message);
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) {
    }

    /**
     * The boolean argument is not read; this constructor always sets kind to 16.
     */
    public DownloadHelper(boolean ignored) {
        this.kind = 16;
    }
}
