// Stand-in for an unidentified obfuscated interface that com.bumptech.glide.c_2 implements, with the
// member c_2 has.
package handlers;

public interface EventHandler {
    void onEvent(String name, long value);
}
