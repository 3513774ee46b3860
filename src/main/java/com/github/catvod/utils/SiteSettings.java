package com.github.catvod.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.hash.Md5Util;

// Site settings and the files of the sites' spider jars.
public final class SiteSettings {
    public static boolean getBoolean(String key, boolean defValue) {
        return Utils.getBoolean(key, defValue);
    }

    public static File jarDir() {
        File dir = Utils.getFile("jar");
        // The result of mkdirs is ignored; the folder exists afterwards unless creation failed.
        dir.mkdirs();
        return dir;
    }

    // The cached file of a jar address.
    public static File jarFile(String url) {
        // The same address always maps to the same file name.
        return new File(jarDir(), Md5Util.md5(url) + ".jar");
    }

    public static File localFile(String url) {
        return new File(url.substring("file://".length()));
    }

    public static void write(File file, byte[] data) throws IOException {
        // Overwrites any existing file; the stream closes even when the write fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }
}
