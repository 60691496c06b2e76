// Stand-in for an unidentified obfuscated interface that com.bumptech.glide.c_2 implements, with the
// member c_2 has.
package observers;

public interface Observer {
    boolean isSupported(Object value);
}
