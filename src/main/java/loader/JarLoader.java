package loader;

import android.content.Context;

import com.tornerix.android.tv.App;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import dalvik.system.DexClassLoader;

/** Loads spider jars: their class loaders and proxy methods by jar key, spiders by jar key and site key. */
public class JarLoader {
    public final int kind;
    public final ConcurrentHashMap<String, Object> spiders = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, DexClassLoader> loaders = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Object> methods = new ConcurrentHashMap<>();
    public String recent;

    public JarLoader(int kind) {
        this.kind = kind;
    }

    public void load(String key, String jar) throws Exception {
        DexClassLoader loader = new DexClassLoader(jar, App.appContext.getCacheDir().getAbsolutePath(), null, App.appContext.getClassLoader());
        loader.loadClass("com.github.catvod.spider.Init").getMethod("init", Context.class).invoke(null, App.appContext);
        methods.put(key, loader.loadClass("com.github.catvod.spider.Proxy").getMethod("proxy", Map.class));
        loaders.put(key, loader);
    }
}
