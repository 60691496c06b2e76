/*
 * Holds a root ConstraintLayout with two images and a title text, all passed in by the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class HeaderBinding implements ViewBinding {
    public final ImageView ivHomeIcon;
    public final ImageView footnoteScroll;
    public final ConstraintLayout root;
    public final MaterialTextView tvHomeHeaderTitle;

    /**
     * The root is the third argument, not the first; the first image becomes ivHomeIcon and the
     * second becomes footnoteScroll.
     */
    public HeaderBinding(ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout, MaterialTextView materialTextView) {
        this.root = constraintLayout;
        this.ivHomeIcon = imageView;
        this.tvHomeHeaderTitle = materialTextView;
        this.footnoteScroll = imageView2;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
