// Stand-in for the helper R8 put in androidx.room (u_2): g is the throwable it throws where an
// iteration was removed.
package androidx.room;

import java.util.Iterator;

public final class u_2 {
    private u_2() {
    }

    public static Throwable g(Iterator<?> iterator) {
        return new IllegalStateException();
    }
}
