// Stand-in for androidx.emoji2's TypefaceEmojiRasterizer: its flags (4 = excluded) (outside code).
package androidx.emoji2.text;

public class TypefaceEmojiRasterizer {
    public int oOoOoOo0oOo0o0oO;
}
