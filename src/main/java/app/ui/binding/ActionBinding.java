/*
 * Holds the views of one layout: a root ConstraintLayout with a chat button and an exit image. The
 * class has no inflate or bind method, so the caller passes in all three views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ActionBinding implements ViewBinding {
    public final MaterialButton chatButton;
    public final ImageView nvExitButton;
    public final ConstraintLayout root;

    public ActionBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, ImageView imageView) {
        this.root = constraintLayout;
        this.chatButton = materialButton;
        this.nvExitButton = imageView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
