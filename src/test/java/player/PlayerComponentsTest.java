package player;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;

import androidx.preference.EditTextPreference;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import format.TrackFormat;
import mediaitem.Bundleable;
import protection.ProtectionSession;
import protection.UnsupportedSchemeException;

@RunWith(RobolectricTestRunner.class)
public class PlayerComponentsTest {
    private final PlayerComponents components = new PlayerComponents();

    @Test
    public void protectedFormatGetsFailedSession() {
        TrackFormat format = new TrackFormat();
        assertNull(components.createPlaybackTask(null, format));
        format.protectionData = new Object();
        ProtectionSession session = components.createPlaybackTask(null, format);
        assertEquals(ProtectionSession.STATE_ERROR, session.getState());
        assertTrue(session.getError().getCause() instanceof UnsupportedSchemeException);
        assertThrows(IllegalStateException.class, () -> components.createParser(format));
        assertFalse(components.createClock().isSeekable());
    }

    @Test
    public void marshallsPlaylist() {
        Bundleable item = () -> {
            Bundle b = new Bundle();
            b.putString("id", "a");
            return b;
        };
        byte[] bytes = PlayerComponents.marshallPlaylist(42L, List.of(item, item));
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        Bundle read = parcel.readBundle(getClass().getClassLoader());
        assertEquals(42L, read.getLong("d"));
        List<Bundle> items = read.getParcelableArrayList("c");
        assertEquals("a", items.get(1).getString("id"));
    }

    @Test
    public void readsAssetSliceAndSummary() throws Exception {
        File file = File.createTempFile("asset", ".bin");
        Files.write(file.toPath(), new byte[64]);
        AssetFileDescriptor asset = new AssetFileDescriptor(
                ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), 8, 16);
        DataSource slice = DataSource.toDataSource(asset.getFileDescriptor(), 8, 16);
        ShadowMediaMetadataRetriever.addMetadata(slice, MediaMetadataRetriever.METADATA_KEY_TITLE, "slice");
        ShadowMediaExtractor.addTrack(slice, new MediaFormat(), new byte[4]);

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        components.setRetrieverSource(retriever, asset);
        assertEquals("slice", retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE));
        MediaExtractor extractor = new MediaExtractor();
        components.setExtractorSource(extractor, asset);
        assertEquals(1, extractor.getTrackCount());

        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(com.p2p.R.string.not_set),
                components.provideSummary(new EditTextPreference(context)));
    }
}
