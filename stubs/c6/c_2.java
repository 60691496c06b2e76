// Stand-in for firebase-storage's ActivityLifecycleListener (not served; R8 name c6.c_2): the
// instance c and a, which drops a listener's cookie.
package c6;

public final class c_2 {
    public static final c_2 c = new c_2();

    public void a(Object cookie) {
    }
}
