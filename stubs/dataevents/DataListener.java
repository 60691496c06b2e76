// Stand-in for an obfuscated interface that com.bumptech.glide.c_2 implements, probably Glide's
// DiskCache (get, put), with this build's member names.
package dataevents;

import com.bumptech.glide.load.Key;

import java.io.File;

import common.Options;

public interface DataListener {
    File getCacheFile(Key key);

    void onConfigure(Key key, Options writer);
}
