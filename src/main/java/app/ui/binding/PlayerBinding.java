/*
 * Holds one of two root layouts with an image and a content view, and records in type which
 * constructor built it so that getRoot can cast the container back.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class PlayerBinding implements ViewBinding {
    public final ViewGroup container;
    public final ImageView image;
    public final View content;
    // selects which layout type the root is cast to
    public final int type;

    /**
     * Sets type 1 for a LinearLayout root; the second image becomes content.
     */
    public PlayerBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2) {
        this.type = 1;
        this.container = linearLayout;
        this.image = imageView;
        this.content = imageView2;
    }

    /**
     * Sets type 0 for a ConstraintLayout root; the animation view is stored as image and the text
     * view as content.
     */
    public PlayerBinding(ConstraintLayout constraintLayout, LottieAnimationView lottieAnimationView, MaterialButton materialButton, MaterialTextView materialTextView) {
        this.type = 0;
        this.container = constraintLayout;
        this.image = lottieAnimationView;
        this.content = materialTextView;
    }


    @Override
    public final View getRoot() {
        // Each constructor pairs its type with the matching container class, so the cast here
        // succeeds: 0 maps to ConstraintLayout, and 1 falls to default and maps to LinearLayout.
        switch (type) {
            case 0:
                ConstraintLayout constraintLayout = (ConstraintLayout) container;
                return constraintLayout;
            default:
                LinearLayout linearLayout = (LinearLayout) container;
                return linearLayout;
        }
    }

}
