// Stand-in for androidx.core's ResourcesCompat.FontCallback as R8 renamed it (Y.b): h is
// onFontRetrieved.
package Y;

import android.graphics.Typeface;

public abstract class b {
    public abstract void h(Typeface typeface);
}
