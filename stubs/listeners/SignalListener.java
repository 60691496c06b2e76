// Stand-in for an obfuscated interface that com.bumptech.glide.c_2 implements, probably Crashlytics'
// StackTraceTrimmingStrategy (getTrimmedStackTrace), with this build's member name.
package listeners;

public interface SignalListener {
    StackTraceElement[] collapseStackTrace(StackTraceElement[] elements);
}
