// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding), which Maven
// Central does not serve.
package androidx.viewbinding;

import android.view.View;

/** A view binding: holds the views of one layout, starting from its root. */
public interface ViewBinding {
    View getRoot();
}
