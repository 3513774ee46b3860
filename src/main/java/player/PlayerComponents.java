/*
 * Gathers default, mostly inert implementations of many callback and factory interfaces in one
 * class, so one object can be passed wherever any of them is expected. Session hooks and setters
 * do nothing, and format queries report no support. Only formats carrying protection data are
 * treated differently: they score 1 and get a session that fails with code 6001. Two methods point
 * a MediaMetadataRetriever or MediaExtractor at an AssetFileDescriptor's region. A static helper
 * turns a playlist and a position into marshalled Parcel bytes.
 */
package player;

import playback.PlaybackId;

import session.PlaybackSession;

import extractor.SeekIndex;
import extractor.StreamInput;
import extractor.UnseekableIndex;

import format.TrackFormat;

import android.content.res.AssetFileDescriptor;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.text.TextUtils;

import androidx.lifecycle.OoOo0o0OoO0oO0O0_2;
import androidx.lifecycle.oOoOoO0oO0oOoOoO_2;
import androidx.media3.exoplayer.mediacodec.OoOo0OoO0OoO0oO0_2;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.p2p.R;

import org.chromium.base.oOoOoOoOoOoOoO0o_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import source.DataSourceBinder;

import seek.Seeker;

import subtitle.TextParserFactory;
import subtitle.TextParser;

import chunk.ChunkCursor;

import pool.ObjectFactory;

import download.DownloadHelper;

import extras.Extras;

import model.DefaultModel;

import protection.ErrorSession;
import protection.EventDispatcher;
import protection.ProtectionSession;
import protection.SessionException;
import protection.SessionProvider;
import protection.SessionReference;
import protection.UnsupportedSchemeException;

public class PlayerComponents implements DataSourceBinder, Seeker, TextParserFactory, ChunkCursor, ObjectFactory, DownloadHelper, SessionProvider, OoOo0o0OoO0oO0O0_2, oOoOoOoOoOoOoO0o_2 {

    /**
     * Each session hook from here through onReset is empty, so they may be called in any order, or
     * not at all, with no effect.
     */
    public void onCreate(PlaybackSession session) {

    }

    public void onStart(PlaybackSession session) {

    }

    public void onStop(PlaybackSession session) {

    }

    public void onPause(PlaybackSession session) {

    }

    public void onResume(PlaybackSession session) {

    }

    public void onSeek(PlaybackSession session) {

    }

    public void onFlush(PlaybackSession session) {

    }

    public void onReset(PlaybackSession session) {

    }

    @Override
    public boolean supportsFormat(TrackFormat request) {
        // Rejects every format, whatever the request holds.
        return false;
    }

    @Override
    public int getReplacementBehavior(TrackFormat request) {
        return 1;
    }

    @Override
    public int supportsTrack(TrackFormat request) {
        // Returns 1 for a format with protection data and 0 otherwise. This matches
        // createPlaybackTask, which builds a session only in that same case.
        return request.protectionData != null ? 1 : 0;
    }

    @Override
    public SessionReference getDefaultSelection(EventDispatcher loadingTracks, TrackFormat defaultRequest) {
        // Always hands back the shared EMPTY reference, whatever the format.
        return SessionReference.EMPTY;
    }

    @Override
    public void setPlayer(Looper looper, PlaybackId playbackId) {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void release() {

    }

    @Override
    public ProtectionSession createPlaybackTask(EventDispatcher loadingTracks, TrackFormat request) {
        // An unprotected format gets no session (null). Any protected format gets an ErrorSession
        // holding code 6001 with an UnsupportedSchemeException cause, so the failure travels
        // through the session instead of being thrown here.
        if (request.protectionData == null) {
            return null;
        }
        return new ErrorSession(new SessionException(6001, new UnsupportedSchemeException()));
    }

    @Override
    public oOoOoO0oO0oOoOoO_2 oOo0oOo0Oo0oO0Oo(Class elementClass) {
        // Builds a new DefaultModel on every call and ignores elementClass.
        return new DefaultModel();
    }

    @Override
    public void setPosition(long timeUs) {

    }

    @Override
    public Object create() {
        // Each call yields a new, empty ArrayList, so callers never share one list.
        return new ArrayList<>();
    }

    @Override
    public oOoOoO0oO0oOoOoO_2 OoOoOo0O0Oo0o0oO(Class elementClass, Extras mediaSource) {
        // Ignores mediaSource and takes the same path as the one-argument overload.
        return oOo0oOo0Oo0oO0Oo(elementClass);
    }

    @Override
    public boolean next() {
        // The cursor is always empty: next reports false, and both accessors below throw
        // NoSuchElementException because there is never a current element.
        return false;
    }

    @Override
    public long getLatestTimestamp() {
        throw new NoSuchElementException();
    }

    @Override
    public long getBufferedPosition() {
        throw new NoSuchElementException();
    }

    public float adjustSpeed(float minSpeed, float maxSpeed) {
        // Returns 1.0 whatever bounds are given, so speed is never changed.
        return 1.f;
    }

    @Override
    public void setRetrieverSource(MediaMetadataRetriever retriever, Object loadingSource) {
        // loadingSource must be an AssetFileDescriptor, or the cast throws ClassCastException.
        // Passing the start offset and length limits reading to the asset's own region of the
        // underlying file.
        AssetFileDescriptor descriptor = (AssetFileDescriptor) loadingSource;
        retriever.setDataSource(
                descriptor.getFileDescriptor(),
                descriptor.getStartOffset(),
                descriptor.getLength());
    }

    @Override
    public long getDurationUs(StreamInput loadingSource) {
        // Returns -1 for any input and never reads from it.
        return -1L;
    }

    @Override
    public CharSequence provideSummary(Preference preference) {
        EditTextPreference editTextPreference = (EditTextPreference) preference;
        // The preference must be an EditTextPreference. TextUtils.isEmpty treats both null and ""
        // as empty, and then the not_set string is shown instead of the text.
        return TextUtils.isEmpty(editTextPreference.getText())?editTextPreference.oOo0oO0o0O0O0Oo0.getString(R.string.not_set):editTextPreference.getText();
    }

    @Override
    public SeekIndex createClock() {
        // Unset duration
        return new UnseekableIndex(-9223372036854775807L);
    }

    @Override
    public TextParser createParser(TrackFormat format) {
        // Throws for every format, so callers must not ask this factory for a parser.
        throw new IllegalStateException(
                "This SubtitleParser.Factory doesn't support any formats.");
    }

    /**
     * Each playlist element must convert to a Bundle, or the cast throws. The list goes under key
     * "c" and timeMs under "d". An empty playlist still stores an empty list.
     */
    public static byte[] marshallPlaylist(long timeMs, List playlist) {
        OoOo0OoO0OoO0oO0_2 toBundle =
                new OoOo0OoO0OoO0oO0_2(9);
        ArrayList<Bundle> mediaItemList = new ArrayList<>(playlist.size());
        for (Object mediaItem : playlist) {
            mediaItemList.add((Bundle) toBundle.apply(mediaItem));
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("c", mediaItemList);
        bundle.putLong("d", timeMs);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        // The bytes are taken before recycle, because recycle returns the Parcel to the pool and
        // its contents cannot be used afterwards.
        byte[] bytes=parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    @Override
    public void setExtractorSource(MediaExtractor extractor, Object loadingSource) throws IOException {
        // Uses the same offset-and-length region as setRetrieverSource. An IOException from
        // setDataSource reaches the caller.
        AssetFileDescriptor descriptor = (AssetFileDescriptor) loadingSource;
        extractor.setDataSource(
                descriptor.getFileDescriptor(),
                descriptor.getStartOffset(),
                descriptor.getLength());
    }

    /**
     * Nothing in this class assigns it, so it starts as null.
     */
    public static PlayerComponents instance;

}
