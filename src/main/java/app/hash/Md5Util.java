/*
 * Hashes text as UTF-8 bytes, or raw bytes, to a 32-character lowercase hex MD5 digest.
 */
package app.hash;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

// MD5 hex digests.
public final class Md5Util {
    public static String md5(String text) {
        return md5(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String md5(byte[] data) {
        try {
            // Signum 1 reads the digest as positive, and %032x restores leading zeros, so a digest
            // starting 0x0f gives "0f…", not "f…".
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
