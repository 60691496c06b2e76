// Stand-in for an obfuscated Glide interface that com.bumptech.glide.c_2 implements, probably
// Downsampler.DecodeCallbacks (onObtainBounds, onDecodeComplete), with this build's member names.
package media;

import android.graphics.Bitmap;

import callbacks.ResourceCallback;

public interface Decoder {
    void onStart();

    void onResourceReady(Bitmap bitmap, ResourceCallback pool);
}
