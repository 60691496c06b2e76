// Stand-in for an obfuscated type passed to com.bumptech.glide.c_2's onConfigure, probably Glide's
// DiskCache.Writer; only its name is used.
package common;

public interface Options {
}
