/*
 * Holds the views of one layout: a root LinearLayout, an arrow image and a button. The caller
 * passes all of them in, since the class has no inflate or bind method.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FooterBinding implements ViewBinding {
    public final ImageView ivFooterArrow;
    public final MaterialButton llLoadingButton;
    public final LinearLayout root;

    public FooterBinding(LinearLayout linearLayout, ImageView imageView, MaterialButton materialButton) {
        this.root = linearLayout;
        this.ivFooterArrow = imageView;
        this.llLoadingButton = materialButton;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
