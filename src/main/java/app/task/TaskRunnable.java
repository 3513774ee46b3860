/*
 * Packs a target, an argument and a kind code so that one Runnable class can carry several
 * unrelated jobs. run switches on kind and casts target and argument to the types that job
 * expects, so a mismatched pair fails with ClassCastException. The jobs cover listing subnet
 * addresses, a player event, callback delivery, an update check, a session acquire, a typeface
 * callback and returning scan data to an activity.
 */
package app.task;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.YuvImage;
import android.os.Looper;
import android.util.Log;

import audio.AudioEventDispatcher;

import barcode.CaptureController;
import barcode.FrameData;
import barcode.ScanResult;

import callback.CallbackTask;

import com.bumptech.glide.manager.oOoOoO0Oo0oO0o0O_2;
import com.tornerix.android.tv.App;
import com.github.catvod.utils.Utils;
import com.google.zxing.ResultMetadataType;

import drm.SessionManager;
import drm.SessionReference;

import font.FontCallback;

import format.TrackFormat;

import handler.Receiver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import media.Message;

import model.Entry;

import net.Network;

import org.json.JSONObject;

import player.PlayerListener;

import remote.ServerHolder;

import scan.DeviceScanner;

import shared.EventCollector;
import shared.EventTime;
import shared.ListenerEvent;

import video.downloader.ParseTask;

import util.MediaUtil;

public final class TaskRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: scanSubnet(); break;
            case 1: notifyCollector(); break;
            case 2: ((CallbackTask) target).deliver((Message) argument); break;
            case 3: ((Receiver) target).receive((Entry) argument); break;
            case 4: checkUpdate(); break;
            case 5: acquireSession(); break;
            case 6: ((FontCallback) target).onTypeface((Typeface) argument); break;
            // Any kind outside 0 to 6, negatives included, lands here, so target must then be a
            // CallbackTask whose owner is a CaptureController.
            default: returnResult((ScanResult) argument); break;
        }
    }

    // Adds every host of the local subnet on port 9978 to the known addresses.
    private void scanSubnet() {
        DeviceScanner scanner = (DeviceScanner) target;
        List<String> known = (List<String>) argument;
        // Seeding the set with the known list keeps those entries first, and a generated address
        // equal to one of them appears only once.
        LinkedHashSet<String> addresses = new LinkedHashSet<>(known);
        String address = ServerHolder.server.getAddress(false);
        // Keeps everything up to and including the last dot, so a.b.c.d gives a.b.c.; with no dot,
        // lastIndexOf returns -1 and the prefix is empty.
        String prefix = address.substring(0, address.lastIndexOf(".") + 1);
        // Adds hosts 1 to 255, skipping 0, which makes 255 entries, each with port 9978.
        for (int i = 1; i < 256; i++) {
            addresses.add(prefix + i + ":9978");
        }
        scanner.scan(new ArrayList<>(addresses));
    }

    private void notifyCollector() {
        AudioEventDispatcher dispatcher = (AudioEventDispatcher) target;
        int version = MediaUtil.SDK_INT;
        EventCollector collector = ((PlayerListener) dispatcher.listener).player.collector;
        EventTime eventTime = collector.createEventTime();
        String name = (String) argument;
        // Sends event 1012 stamped with a fresh event time, carrying the name from argument and
        // the value 3.
        collector.sendEvent(eventTime, 1012, new ListenerEvent(eventTime, name, 3));
    }

    // Reads the update manifest and offers the update when a newer build is published.
    private void checkUpdate() {
        Activity activity = (Activity) argument;
        oOoOoO0Oo0oO0o0O_2 checker = (oOoOoO0Oo0oO0o0O_2) target;
        try {
            // The path segment is dev when the checker's flag is set and release otherwise; any
            // network or JSON failure ends in the catch below, and no update is offered.
            String json = Network.getString("https://baidu.com/" + "apk/".concat(checker.oOoO0OoO0oOo0oOo ? "dev" : "release") + "/mobile.json");
            JSONObject object = new JSONObject(json);
            String name = object.optString("name");
            String desc = object.optString("desc");
            int code = object.optInt("code");
            // Nothing is offered unless the update preference is true. With the flag set, a code
            // of 254 or more qualifies unless name is exactly 2.5.4; otherwise the code must
            // exceed 254, so 254 fails and 255 passes. A missing code reads as 0 and never
            // qualifies.
            if (Utils.getBoolean("update", false) && (checker.oOoO0OoO0oOo0oOo ? !name.equals("2.5.4") && code >= 254 : code > 254)) {
                App.post(new ParseTask(checker, activity, name, desc, 4));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void acquireSession() {
        SessionReference reference = (SessionReference) target;
        SessionManager manager = reference.manager;
        // Acquires only while prepareCount is nonzero and the reference is not released; otherwise
        // the reference gets no session and is not added to references.
        if (manager.prepareCount != 0 && !reference.released) {
            Looper looper = manager.looper;
            // Fails with NullPointerException before acquire is called when the manager has no
            // looper.
            Objects.requireNonNull(looper);
            reference.session = manager.acquire(looper, reference.dispatcher, (TrackFormat) argument, false);
            manager.references.add(reference);
        }
    }

    private void returnResult(ScanResult result) {
        CaptureController controller = (CaptureController) ((CallbackTask) target).owner;
        Activity activity = controller.activity;
        String path = null;
        // The image is saved only when the controller asks for a path; otherwise path stays null
        // and no image extra is added.
        if (controller.returnImagePath) {
            FrameData source = result.source;
            byte[] rawResult = source.image.data;
            int width = source.image.width;
            int height = source.image.height;
            Rect rect = new Rect(0, 0, width, height);
            YuvImage yuvImage = new YuvImage(rawResult, source.imageFormat, width, height, null);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Compresses the whole frame to JPEG at quality 90 so that BitmapFactory can decode
            // it, since YuvImage does not produce a Bitmap itself.
            yuvImage.compressToJpeg(rect, 90, baos);
            byte[] byteArray = baos.toByteArray();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // An inSampleSize of 2 halves each side, so a 1280 by 720 frame decodes to 640 by 360.
            options.inSampleSize = 2;
            Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
            // A rotation of 90 swaps the width and height of the saved bitmap.
            if (source.rotation != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(source.rotation);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            }
            try {
                // A failure only logs a warning and leaves path null, so the result is still
                // returned, just without an image path.
                File file = File.createTempFile("barcodeimage", ".jpg", activity.getCacheDir());
                FileOutputStream fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
                path = file.getAbsolutePath();
            } catch (IOException e) {
                Log.w("oOoOoOo0oO0oO0o0", "Unable to create temporary file and store bitmap! " + e);
            }
        }
        Intent intent = new Intent("com.google.zxing.client.android.SCAN");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        intent.putExtra("SCAN_RESULT", result.decoded.getText());
        intent.putExtra("SCAN_RESULT_FORMAT", result.decoded.getBarcodeFormat().toString());
        byte[] rawBytes = result.decoded.getRawBytes();
        // Null or empty raw bytes are left out rather than sent as an empty array.
        if (rawBytes != null && rawBytes.length > 0) {
            intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
        }
        Map<ResultMetadataType, Object> metadata = result.decoded.getResultMetadata();
        if (metadata != null) {
            if (metadata.containsKey(ResultMetadataType.UPC_EAN_EXTENSION)) {
                intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata.get(ResultMetadataType.UPC_EAN_EXTENSION).toString());
            }
            Number orientation = (Number) metadata.get(ResultMetadataType.ORIENTATION);
            if (orientation != null) {
                intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.intValue());
            }
            String ecLevel = (String) metadata.get(ResultMetadataType.ERROR_CORRECTION_LEVEL);
            if (ecLevel != null) {
                intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", ecLevel);
            }
            // Each segment gets its own numbered key starting at 0, so two segments become _0 and
            // _1.
            Iterable<byte[]> byteSegments = (Iterable<byte[]>) metadata.get(ResultMetadataType.BYTE_SEGMENTS);
            if (byteSegments != null) {
                int i = 0;
                for (byte[] byteSegment : byteSegments) {
                    intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + i, byteSegment);
                    i++;
                }
            }
        }
        if (path != null) {
            intent.putExtra("SCAN_RESULT_IMAGE_PATH", path);
        }
        // The result is set before finishCapture, so it is already attached to the activity with
        // RESULT_OK.
        activity.setResult(Activity.RESULT_OK, intent);
        controller.finishCapture();
    }
}
