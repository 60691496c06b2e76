// Stand-in for androidx.viewbinding.ViewBindings (androidx.databinding:viewbinding), which Maven
// Central does not serve.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** Child-view lookup used by the generated bindings. */
public final class ViewBindings {

    private ViewBindings() {
    }

    /**
     * The first view with this id below rootView, searching each child's tree in order; rootView
     * itself is not matched. Null when there is none or rootView is not a ViewGroup.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
