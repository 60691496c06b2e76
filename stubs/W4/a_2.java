// Stand-in for firebase-common's CustomThreadFactory (not served; R8 name W4.a_2): the thread
// priority c and the StrictMode policy d of its threads.
package W4;

import android.os.StrictMode;

public final class a_2 {
    public int c;
    public StrictMode.ThreadPolicy d;
}
