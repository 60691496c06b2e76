/*
 * Inflates one row layout and binds its root ConstraintLayout with two images and a title text
 * found by numeric id. The lookups run in a chain, and the first missing one ends in a
 * NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class RowItemBinding implements ViewBinding {
    public final ImageView addStackSvg;
    public final ImageView imgControl;
    public final ConstraintLayout root;
    public final MaterialTextView tvFavorTitle;

    /**
     * The root is the third argument; the two images come first, in lookup order.
     */
    public RowItemBinding(ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout, MaterialTextView materialTextView) {
        this.root = constraintLayout;
        this.addStackSvg = imageView;
        this.imgControl = imageView2;
        this.tvFavorTitle = materialTextView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static RowItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // viewGroup supplies layout params without attaching the view. When z is true it must be
        // non-null, because addView is then called on it.
        View view = layoutInflater.inflate(2131558550, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        // id of the child being looked up, reported if it is missing
        int i = 2131362097;
        // The first two ids here are the same as the first and third ids that CardItemBinding
        // looks up.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362097);
        if (imageView != null) {
            i = 2131362266;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131362266);
            if (imageView2 != null) {
                i = 2131362403;
                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362403);
                if (materialTextView != null) {
                    // The text view found last becomes tvFavorTitle. The root cast throws
                    // ClassCastException if the root is not a ConstraintLayout.
                    return new RowItemBinding(imageView, imageView2, (ConstraintLayout) view, materialTextView);
                }
            }
        }
        String resourcesName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourcesName));
    }

}
