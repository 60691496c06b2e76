// Stand-in for an obfuscated interface that com.bumptech.glide.c_2 implements, probably Glide's
// manager.LifecycleListener, with the members c_2 has.
package lifecycle;

public interface LifecycleListener {
    void onStart();

    void onDestroy();
}
