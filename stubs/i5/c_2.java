// Stand-in for Crashlytics' ReportQueue (not served; R8 name i5.c_2): its transport h, whose b is
// the transport context.
package i5;

public final class c_2 {
    public Transport h;

    public static final class Transport {
        public Object b;
    }
}
