// Stand-in for androidx.emoji2's emoji processing callback (outside code).
package androidx.emoji2.text;

public interface EmojiProcessCallback {
    boolean handleEmoji(CharSequence sequence, int start, int end, TypefaceEmojiRasterizer rasterizer);

    Object getResult();
}
