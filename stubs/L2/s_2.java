// Stand-in for transport-runtime's TransportRuntime (not served; R8 name L2.s_2): a() is
// getInstance(), d its uploader, whose a logs and updates a context's state.
package L2;

public final class s_2 {
    private static final s_2 INSTANCE = new s_2();

    public final Uploader d = new Uploader();

    public static s_2 a() {
        return INSTANCE;
    }

    public static final class Uploader {
        public void a(j_2 context, int attempt) {
        }
    }
}
