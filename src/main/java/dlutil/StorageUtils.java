package dlutil;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Names and removes the downloader's cache files. */
public final class StorageUtils {
    // A download's cache folder: the hex MD5 of its address.
    public static String computeName(String url) {
        try {
            // Sign 1 keeps the number positive, and %032x keeps leading zeros, so the name is
            // always 32 hex digits.
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void cleanDirectory(File dir) {
        File[] files = dir.listFiles();
        // listFiles gives null for a path that is not a directory, or on an I/O error.
        if (files != null) for (File file : files) deleteFile(file);
    }

    public static void deleteFile(File file) {
        if (file.isDirectory()) cleanDirectory(file);
        // Children go first, because File.delete fails on a non-empty directory.
        file.delete();
    }
}
