// Stand-in for an obfuscated interface that com.bumptech.glide.c_2 implements, probably Glide's
// VideoDecoder.MediaInitializer (initializeExtractor, initializeRetriever), with this build's
// member names.
package media;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface MediaSourceSetter {
    void setExtractorSource(MediaExtractor extractor, Object source) throws IOException;

    void setRetrieverSource(MediaMetadataRetriever retriever, Object source);
}
