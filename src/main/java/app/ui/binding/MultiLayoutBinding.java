/*
 * Holds a root container and up to three child views, with type telling getRoot which layout class
 * to cast the container to.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MultiLayoutBinding implements ViewBinding {
    public final View second;
    public final View third;
    public final ViewGroup container;
    public final View first;
    // selects which layout type the root is cast to
    public final int type;

    /**
     * Takes type as given, so the caller must pick one that matches the container's class for
     * getRoot to succeed.
     */
    public MultiLayoutBinding(ViewGroup viewGroup, View view, View view2, View view3, int type) {
        this.type = type;
        this.container = viewGroup;
        this.first = view;
        this.second = view2;
        this.third = view3;
    }

    /**
     * Unlike the other constructor, this one stores its second argument in second and its third
     * argument in first.
     */
    public MultiLayoutBinding(ConstraintLayout constraintLayout, ImageView imageView, View view2, View view3, int type) {
        this.type = type;
        this.container = constraintLayout;
        this.second = imageView;
        this.first = view2;
        this.third = view3;
    }


    @Override
    public final View getRoot() {
        // Types 1 and 3 cast to LinearLayout and every other value casts to ConstraintLayout. A
        // mismatched container throws ClassCastException, for example type 1 with a
        // ConstraintLayout root.
        switch (type) {
            case 0:
                ConstraintLayout constraintLayout = (ConstraintLayout) container;
                return constraintLayout;
            case 1:
                LinearLayout linearLayout = (LinearLayout) container;
                return linearLayout;
            case 2:
                ConstraintLayout constraintLayout2 = (ConstraintLayout) container;
                return constraintLayout2;
            case 3:
                LinearLayout linearLayout2 = (LinearLayout) container;
                return linearLayout2;
            default:
                ConstraintLayout constraintLayout3 = (ConstraintLayout) container;
                return constraintLayout3;
        }
    }

}
