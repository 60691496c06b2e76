// Stand-in for an unidentified obfuscated exception type that com.bumptech.glide.c_2 rethrows.
package factory;

public class Failure extends RuntimeException {
}
