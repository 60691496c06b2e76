// Stand-in for an unidentified obfuscated type that com.bumptech.glide.c_2 checks for; only its name
// is used.
package tags;

public interface TypeTag {
}
