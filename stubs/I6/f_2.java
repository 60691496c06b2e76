// Stand-in for kotlinx-coroutines-android's HandlerContext (internal; R8 name I6.f_2): the
// dispatcher over a main-thread Handler, here only its handler c.
package I6;

import android.os.Handler;

public final class f_2 {
    public final Handler c;

    public f_2(Handler c) {
        this.c = c;
    }
}
