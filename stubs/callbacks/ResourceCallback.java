// Stand-in for an obfuscated interface that com.bumptech.glide.c_2 implements, probably Glide's
// BitmapPool (get, getDirty, put, trimMemory, clearMemory), with this build's member names.
package callbacks;

import android.graphics.Bitmap;

public interface ResourceCallback {
    Bitmap createBitmap(int width, int height, Bitmap.Config config);

    Bitmap allocateBitmap(int width, int height, Bitmap.Config config);

    void recycleBitmap(Bitmap bitmap);

    void onTrimMemory(int level);

    void onClear();
}
