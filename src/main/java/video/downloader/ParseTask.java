/*
 * Wraps five different background jobs in one Runnable: probing a video URL (and fetching its
 * cover), dispatching an indexed request, running a parse job against a latch, delivering a parse
 * result, or showing an update confirmation dialog. The four untyped slots hold different objects
 * depending on type, and run() casts them for the chosen case, so callers must place each object
 * in the slot that case reads; a mismatch throws ClassCastException only when the task runs. Any
 * type outside 0 to 3 falls through to the dialog case.
 */
package video.downloader;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.support.v4.media.session.OoOo0oOoO0Oo0Oo0_2;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import alert.DialogBuilder;

import com.bumptech.glide.manager.oOoOoO0Oo0oO0o0O_2;
import com.tornerix.android.tv.bean.Parse;
import com.tornerix.android.xm.R;

import databinding.DialogBinding;

import dialog.ButtonDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import listener.ResultListener;

import loader.Dispatcher;
import loader.Request;

import media.VideoInfo;

import model.IndexedItem;

import net.HttpUtils;

import parser.ParseJob;

import app.settings.UpdateClickListener;

import util.ResUtil;

import viewutil.ViewLookup;

public final class ParseTask implements Runnable {

    /**
     * Selects the branch in run(); 0 to 3 pick fixed jobs and any other value shows the update
     * dialog.
     */
    public final int type;

    /**
     * Cast as VideoInfoParser for 0, IndexedItem for 1, ParseJob for 2 and 3, and
     * oOoOoO0Oo0oO0o0O_2 otherwise.
     */
    public final Object owner;

    /**
     * Cast as VideoInfo for 0, Dispatcher for 1, CountDownLatch for 2, file path for 3 and
     * Activity otherwise.
     */
    public final Object info;

    /**
     * Cast as OoOo0oOoO0Oo0Oo0_2 for 0, Request for 1, Parse for 2, file name for 3 and version
     * string otherwise.
     */
    public final Object callback;

    /**
     * Cast as header map for 0 and 3, ResultListener for 1, key string for 2 and description text
     * otherwise.
     */
    public final Object map;

    public ParseTask(Object owner, Object info, Object callback, Object map, int type) {
        this.type = type;
        this.owner = owner;
        this.info = info;
        this.callback = callback;
        this.map = map;
    }

    /**
     * Builds a type 3 task; fileDir lands in info and fileName in callback, which case 3 then
     * reads back as filePath and fileName.
     */
    public ParseTask(ParseJob videoTask, Map<String, String> map, String fileDir, String fileName) {
        this(videoTask, fileDir, fileName, map, 3);
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                doParseVideoInfoTask((VideoInfoParser) owner, (VideoInfo) info,
                        (OoOo0oOoO0Oo0Oo0_2) callback, (Map<String, String>) map);
                break;
            // The owner's index is handed to the dispatcher together with the request and
            // listener, and the dispatch runs on the thread executing this task.
            case 1:
                ((Dispatcher) info).dispatch(((IndexedItem) owner).index, (Request) callback,
                        (ResultListener) map);
                break;
            case 2:
                doParseTask((ParseJob) owner, (Parse) callback, (CountDownLatch) info, (String) map);
                break;
            case 3:
                doNotifyParseResult((ParseJob) owner, (Map<String, String>) map, (String) info, (String) callback);
                break;
            default:
                doShowConfirmDialog((oOoOoO0Oo0oO0o0O_2) owner, (Activity) info,(String)callback,(String)map);
                break;
        }
    }

    /**
     * The latch is counted down in finally, so a thread waiting on it is released even when
     * runParse throws; the exception is only printed.
     */
    private void doParseTask(ParseJob task, Parse parse, CountDownLatch countDownLatch, String key) {
        try {
            task.runParse(parse, key, false);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            countDownLatch.countDown();
        }
    }

    /**
     * finish() runs whether or not a callback is set, after onResult returns; if onResult throws,
     * finish() is not reached.
     */
    private void doNotifyParseResult(ParseJob task, Map<String, String> headers, String filePath, String fileName) {
        if (task.callback != null) {
            task.callback.onResult(filePath, fileName, headers);
        }
        task.finish();
    }

    /**
     * Checks the VideoInfo, downloads the cover if only its URL is known, then opens the video URL
     * to learn its final address and content type. Failures go to parseCallback.OoOoOoOo0oO0oOoO;
     * success goes either to VideoInfoParser.parseM3u8 for playlists or to onVideoParsed with the
     * content length.
     */
    private void doParseVideoInfoTask(VideoInfoParser parser,
                                             VideoInfo videoInfo, OoOo0oOoO0Oo0Oo0_2 parseCallback, Map<String, String> headers) {
        try {
            if(videoInfo==null){
                parseCallback.OoOoOoOo0oO0oOoO(new VideoException("Video info is null"));
                return;
            }
            String requestUrl = videoInfo.url;
            if (TextUtils.isEmpty(requestUrl) || (
                    !"http".equals(Uri.parse(requestUrl).getScheme()) &&
                            !"https".equals(Uri.parse(requestUrl).getScheme())
            )) {
                parseCallback.OoOoOoOo0oO0oOoO(new VideoException("Cannot parse the request resource's schema"));
                return;
            }

            // The cover is fetched only while no local path is set, so a later run with coverPath
            // filled skips the download.
            if(TextUtils.isEmpty(videoInfo.coverPath) && !TextUtils.isEmpty(videoInfo.coverUrl)){
                HttpURLConnection httpURLConnection = HttpUtils.createConnection(videoInfo.coverUrl,headers,
                        HttpUtils.config.options);
                int responseCode = httpURLConnection.getResponseCode();
                // Both 200 and 206 count as success; any other code skips the download but still
                // disconnects.
                if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_PARTIAL) {
                    // 先把封面图下载到文件:
                    InputStream input = httpURLConnection.getInputStream();
                    // Saved as the video name plus .jpg in the configured save directory,
                    // replacing any file with that name.
                    File tempVideoJpg = new File(HttpUtils.config.saveDir, videoInfo.name+".jpg");
                    FileOutputStream output = null;
                    try {
                        output = new FileOutputStream(tempVideoJpg);
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = input.read(buffer)) != -1) {
                            output.write(buffer, 0, len);
                        }
                        // Set only after the whole body is copied; an IOException mid-copy leaves
                        // coverPath empty, so the next run tries again.
                        videoInfo.coverPath = tempVideoJpg.getAbsolutePath();
                    } catch (IOException e) {
                        // 下载失败时不设置封面
                    }finally {
                        HttpUtils.close(input);
                        HttpUtils.close(output);
                    }
                }
                HttpUtils.disconnect(httpURLConnection);
            }
            Log.i("video_downloader", "doParseVideoInfoTask url=" + requestUrl);
            HttpURLConnection httpURLConnection = null;
            try {
                // An exception here becomes a fixed message rather than reaching the outer catch.
                httpURLConnection = HttpUtils.createConnection(requestUrl,headers,HttpUtils.config.options);
            }catch (Exception e){
                parseCallback.OoOoOoOo0oO0oOoO(new VideoException("Create connection failed"));
                return;
            }
            if(httpURLConnection==null){
                parseCallback.OoOoOoOo0oO0oOoO(new VideoException("Create connection failed"));
                return;
            }
            // If the connection followed redirects, this may differ from requestUrl; later steps
            // use this address.
            String finalUrl = httpURLConnection.getURL().toString();
            if(TextUtils.isEmpty(finalUrl)){
                parseCallback.OoOoOoOo0oO0oOoO(new VideoException("FinalUrl is null"));
                HttpUtils.disconnect(httpURLConnection);
                return;
            }

            videoInfo.finalUrl = finalUrl;
            String contentType = httpURLConnection.getContentType();
            // A playlist is detected by "m3u8" anywhere in the final URL, query included, or by an
            // HLS content type; for example .../index.m3u8?a=1 matches whatever the header says.
            boolean finalUrlIsM3u8 = finalUrl.contains("m3u8");
            if (finalUrlIsM3u8 || !TextUtils.isEmpty(contentType) &&
                    (contentType.contains("application/vnd.apple.mpegurl") ||
                            contentType.contains("application/x-mpegurl") ||
                            contentType.contains("vnd.apple.mpegurl") ||
                            contentType.contains("applicationnd.apple.mpegurl")
                    )) {
                videoInfo.videoType = "m3u8";
                // The playlist is parsed over its own connection with the same headers.
                HttpUtils.disconnect(httpURLConnection);
                VideoInfoParser.parseM3u8(videoInfo, headers, parseCallback);
                return;
            } else {
                long fileLength = VideoInfoParser.getContentLength(videoInfo, headers, httpURLConnection,false);
                // A length other than -1 is stored, the connection is closed, and the info goes to
                // the ParseHandler held in parseCallback's oOoO0OoO0oOo0oOo field along with its
                // oOoOoO0oOoO0OoOo map.
                if (fileLength != -1) {
                    videoInfo.totalLength = fileLength;
                    HttpUtils.disconnect(httpURLConnection);
                    ((ParseHandler) parseCallback.oOoO0OoO0oOo0oOo)
                            .onVideoParsed(videoInfo, (Map) parseCallback.oOoOoO0oOoO0OoOo);
                    return;
                } else {
                    parseCallback.OoOoOoOo0oO0oOoO(new VideoException("File Length Cannot be fetched"));
                }
            }
            // Only the failed-length path reaches this disconnect. The success paths disconnect
            // before they return.
            HttpUtils.disconnect(httpURLConnection);
        } catch (Exception e) {
            // This also catches an IOException from the cover's getResponseCode, so a cover
            // request failure aborts the whole parse.
            parseCallback.OoOoOoOo0oO0oOoO(e);
        }
    }

    /**
     * Inflates dialog_update, keeps its binding and the dialog on instance, and wires the two
     * buttons to UpdateClickListener with codes 0 and 1.
     */
    private static void doShowConfirmDialog(oOoOoO0Oo0oO0o0O_2 instance, Activity activity, String newVersion, String desc) {
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_update, null, false);
        TextView descView = (TextView) ViewLookup.findChildViewById(root, R.id.desc);
        // Fails at once with the resource name when the layout has no desc view, since the binding
        // and the description text depend on it.
        if (descView == null) {
            String missingId = root.getResources().getResourceName(R.id.desc);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        instance.oOoOoO0oOoO0OoOo = new DialogBinding((LinearLayout) root, descView,
                2);
        try {
            // A dialog left from an earlier call is dismissed first so repeated calls don't stack
            // dialogs; errors from dismiss are ignored.
            if (instance.oOoOoOo0oO0oO0o0 != null) ((ButtonDialog) instance.oOoOoOo0oO0oO0o0).dismiss();
        } catch (Exception e) {
        }
        String message= ResUtil.getString(
                R.string.update_version,
                newVersion);

        DialogBuilder builder = new DialogBuilder(activity)
                .setTitle(message)
                .setView(((DialogBinding) instance.oOoOoO0oOoO0OoOo).root)
                .setPositiveButton(R.string.update_confirm, null)
                .setNegativeButton(null);
        // Cancel is turned off, so the dialog stays until one of the wired buttons handles it.
        builder.params.cancelable = false;
        Dialog dialog = builder.create();
        // Stored before showing so a later call can dismiss this dialog.
        instance.oOoOoOo0oO0oO0o0 = dialog;
        // The click listeners are attached after show(), replacing the null listeners passed to
        // the builder.
        dialog.show();
        // -1: 确认按钮, -2: 取消按钮
        ((ButtonDialog) instance.oOoOoOo0oO0oO0o0).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new UpdateClickListener(instance, 0));
        ((ButtonDialog) instance.oOoOoOo0oO0oO0o0).getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new UpdateClickListener(instance, 1));
        ((DialogBinding) instance.oOoOoO0oOoO0OoOo).text.setText(desc);

    }
}
