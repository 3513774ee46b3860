package com.github.catvod.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import app.hash.Md5Util;

// Checks cached jars against their md5.
public final class Checksum {
    // True when the cached jar of the address has the given md5.
    public static boolean matches(String url, String md5) {
        // Finding the file also creates the jar folder when it is missing.
        File file = SiteSettings.jarFile(url);
        try {
            // A missing file is a mismatch; hex in either case matches.
            return file.exists() && Md5Util.md5(Files.readAllBytes(file.toPath())).equalsIgnoreCase(md5);
        } catch (IOException e) {
            // An unreadable file counts as a mismatch.
            return false;
        }
    }
}
