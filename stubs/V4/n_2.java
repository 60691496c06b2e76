// Stand-in for firebase-components' OptionalProvider (not served; R8 name V4.n_2): the pending
// handler a, the delegate b and the empty placeholder d.
package V4;

import K5.a_2;
import K5.b;

public final class n_2 {
    public static final b d = () -> null;

    public a_2 a;
    public b b = d;
}
