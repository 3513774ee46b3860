/*
 * Keeps one MessageDigest instance so callers can reuse it instead of creating another.
 */
package digest;

import java.security.MessageDigest;

/**
 * A pooled message digest.
 */
public class DigestHolder {
    public final MessageDigest digest;

    public DigestHolder(MessageDigest digest) {
        this.digest = digest;
    }
}
