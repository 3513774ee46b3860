// Stand-in for androidx.emoji2's EmojiSpan: the span that marks an emoji drawn by the emoji library.
package androidx.emoji2.text;

public class EmojiSpan {
}
