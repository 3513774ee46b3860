package source;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/** Points a metadata retriever or an extractor at a source. */
public interface DataSourceBinder {
    void setRetrieverSource(MediaMetadataRetriever retriever, Object source);

    /**
     * Only the extractor side can throw an IOException when setting its source.
     */
    void setExtractorSource(MediaExtractor extractor, Object source) throws IOException;
}
