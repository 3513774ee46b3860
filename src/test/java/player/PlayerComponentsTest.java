/*
 * Tests the factory and helper methods on PlayerComponents. These cover protection sessions for
 * formats with and without protection data, parser and clock creation, preference summaries,
 * playlist marshalling to parcel bytes, and passing an asset slice to MediaMetadataRetriever and
 * MediaExtractor. The shadows register fake metadata and a fake track against an exact descriptor,
 * offset and length, so those asserts pass only if the asset's offset 8 and length 16 are
 * forwarded unchanged.
 */
package player;

import static org.junit.Assert.*;

import android.content.res.AssetFileDescriptor;
import android.media.*;
import android.os.*;
import androidx.preference.EditTextPreference;
import format.TrackFormat;
import java.io.File;
import java.util.List;
import mediaitem.Bundleable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;
import protection.ProtectionSession;

@RunWith(RobolectricTestRunner.class)
public class PlayerComponentsTest {
    final PlayerComponents pc = new PlayerComponents();

    @Test
    public void sessionsParserClockAndSummary() {
        TrackFormat format = new TrackFormat(null);
        // Without protection data no session is created, and null comes back.
        assertNull(pc.createPlaybackTask(null, format));
        format.protectionData = "";
        // Once protection data is set, a session is returned, but in the error state with an
        // UnsupportedSchemeException as its cause.
        ProtectionSession s = pc.createPlaybackTask(null, format);
        assertEquals(ProtectionSession.STATE_ERROR, s.getState());
        assertTrue(s.getError().getCause() instanceof protection.UnsupportedSchemeException);
        // The same format is rejected by createParser with an IllegalStateException.
        assertThrows(IllegalStateException.class, () -> pc.createParser(format));
        assertFalse(pc.createClock().isSeekable());
        EditTextPreference preference = new EditTextPreference(RuntimeEnvironment.getApplication());
        // A preference with no text falls back to the placeholder summary; once text is set, the
        // text itself is the summary.
        assertEquals("未设置", pc.provideSummary(preference));
        preference.setText("8080");
        assertEquals("8080", pc.provideSummary(preference));
    }

    @Test
    public void marshallsPlaylistAndReadsAssetSlice() throws Exception {
        Bundleable item = () -> Bundle.forPair("id", "a");
        // The long is stored under "d" and each item's bundle is stored under "c" in list order,
        // so index 1 is the second item.
        byte[] bytes = PlayerComponents.marshallPlaylist(42L, List.of(item, item));
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        Bundle read = parcel.readBundle();
        assertEquals(42L, read.getLong("d"));
        assertEquals("a", ((Bundle) read.getParcelableArrayList("c").get(1)).getString("id"));

        // The descriptor wraps an empty temp file with start offset 8 and length 16; the shadows
        // match on these values, not on file content.
        AssetFileDescriptor asset = new AssetFileDescriptor(ParcelFileDescriptor.open(
                File.createTempFile("asset", null), ParcelFileDescriptor.MODE_READ_ONLY), 8, 16);
        DataSource slice = DataSource.toDataSource(asset.getFileDescriptor(), 8, 16);
        ShadowMediaMetadataRetriever.addMetadata(slice, 7, "slice");
        ShadowMediaExtractor.addTrack(slice, new MediaFormat(), new byte[4]);
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        pc.setRetrieverSource(r, asset);
        assertEquals("slice", r.extractMetadata(7));
        MediaExtractor e = new MediaExtractor();
        pc.setExtractorSource(e, asset);
        // Exactly the one registered track is visible, which proves the extractor received the
        // same slice.
        assertEquals(1, e.getTrackCount());
    }
}
