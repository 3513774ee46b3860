package app.asset;

import java.io.File;

import com.tornerix.android.tv.App;

// Turns jar specs that are neither http nor file into file addresses: assets:// is the app's copy of
// its assets, anything else a path in the app's files.
public final class UrlHelper {
    public static String convert(String url) {
        String path = url.startsWith("assets://") ? "assets/" + url.substring(9) : url;
        return "file://" + new File(App.appContext.getFilesDir(), path).getAbsolutePath();
    }
}
