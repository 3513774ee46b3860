// Stand-in for androidx.media3's CompositingVideoSinkProvider (outside code): counts the posted
// calls it gets.
package androidx.media3.exoplayer.video;

public class CompositingVideoSinkProvider {
    public int calls;

    public static void oOoOoOoOoOoOoO0o(CompositingVideoSinkProvider provider) {
        provider.calls++;
    }
}
