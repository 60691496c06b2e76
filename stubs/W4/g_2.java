// Stand-in for firebase-common's DelegatingScheduledFuture (not served; R8 name W4.g_2): w sets
// its value, x its failure.
package W4;

public class g_2 {
    public boolean w(Object value) {
        return true;
    }

    public boolean x(Throwable failure) {
        return true;
    }
}
