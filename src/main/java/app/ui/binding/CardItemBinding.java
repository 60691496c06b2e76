/*
 * Inflates one card layout and binds its root ConstraintLayout plus four children found by numeric
 * id: a star image, a content LinearLayout, a second image and a title text. Each lookup runs only
 * if the one before it succeeded, and the first miss ends in a NullPointerException that names
 * that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class CardItemBinding implements ViewBinding {
    public final ImageView imgFavorStar;
    public final LinearLayout llContent;
    public final ConstraintLayout root;
    public final ImageView tvBoardPostCountTitle;
    public final MaterialTextView tvPostTitle;

    public CardItemBinding(ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout, ImageView imageView2, MaterialTextView materialTextView) {
        this.root = constraintLayout;
        this.imgFavorStar = imageView;
        this.llContent = linearLayout;
        this.tvBoardPostCountTitle = imageView2;
        this.tvPostTitle = materialTextView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static CardItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing viewGroup with attachToRoot false lets it supply layout params without adding
        // the view. When z is true, viewGroup must be non-null, because addView is then called on
        // it.
        View view = layoutInflater.inflate(2131558440, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        // id of the child being looked up, reported if it is missing
        int i = 2131362097;
        // This id and the third one are the same ids that RowItemBinding looks up first and
        // second.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362097);
        if (imageView != null) {
            i = 2131362130;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362130);
            if (linearLayout != null) {
                i = 2131362266;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131362266);
                if (imageView2 != null) {
                    i = 2131362283;
                    MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, 2131362283);
                    if (materialTextView != null) {
                        // The second image found goes into tvBoardPostCountTitle, an ImageView
                        // field, and the text view goes into tvPostTitle. The root cast throws
                        // ClassCastException if the root is not a ConstraintLayout.
                        return new CardItemBinding((ConstraintLayout) view, imageView, linearLayout, imageView2, materialTextView);
                    }
                }
            }
        }
        String resourcesName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourcesName));
    }

}
