// Stand-in for android.support.v4.media's MediaMetadataCompat: the parcelled metadata bundle (outside code).
package android.support.v4.media;

import android.media.MediaMetadata;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class MediaMetadataCompat {
    /**
     * Empty in this stub, whereas the support library fills this map with each known metadata
     * key's type.
     */
    public static final collection.ArrayMap METADATA_KEYS_TYPE = new collection.ArrayMap();
    public static final Parcelable.Creator<MediaMetadataCompat> CREATOR = new Parcelable.Creator<MediaMetadataCompat>() {
        @Override
        public MediaMetadataCompat createFromParcel(Parcel in) {
            return new MediaMetadataCompat(in.readBundle(MediaMetadataCompat.class.getClassLoader()));
        }

        @Override
        public MediaMetadataCompat[] newArray(int size) {
            return new MediaMetadataCompat[size];
        }
    };
    public final Bundle mBundle;
    public MediaMetadata mMetadataFwk;

    MediaMetadataCompat(Bundle bundle) {
        mBundle = bundle;
    }
}
