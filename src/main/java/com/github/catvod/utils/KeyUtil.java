package com.github.catvod.utils;

import io.like.MD;

/** Short keys for long addresses. */
public final class KeyUtil {
    /**
     * Any change here changes the key each text maps to.
     */
    public static String toKey(String text) {
        return MD.md5String(text);
    }
}
