/*
 * Holds a root container and one child view, with type telling getRoot which layout class to cast
 * the container to. Two constructors fix type from their argument types. The third takes any type
 * and ViewGroup, so its caller must keep the two consistent.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public final class VariantBinding implements ViewBinding {
    public final ViewGroup container;
    public final View view;
    // selects which layout type the root is cast to
    public final int type;

    public VariantBinding(int type, View view, ViewGroup viewGroup) {
        this.type = type;
        this.container = viewGroup;
        this.view = view;
    }

    /**
     * Sets type 2 and keeps the VideoView as view.
     */
    public VariantBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, VideoView videoView) {
        this.type = 2;
        this.container = constraintLayout;
        this.view = videoView;
    }

    /**
     * Sets type 1 and keeps the animation view as view.
     */
    public VariantBinding(ConstraintLayout constraintLayout, LottieAnimationView lottieAnimationView, MaterialButton materialButton) {
        this.type = 1;
        this.container = constraintLayout;
        this.view = lottieAnimationView;
    }


    @Override
    public final View getRoot() {
        // Types 0 to 2 cast to ConstraintLayout and any other value casts to LinearLayout. For
        // example, the first constructor called with type 3 and a ConstraintLayout throws
        // ClassCastException here.
        switch (type) {
            case 0:
                ConstraintLayout constraintLayout = (ConstraintLayout) container;
                return constraintLayout;
            case 1:
                ConstraintLayout constraintLayout2 = (ConstraintLayout) container;
                return constraintLayout2;
            case 2:
                ConstraintLayout constraintLayout3 = (ConstraintLayout) container;
                return constraintLayout3;
            default:
                LinearLayout linearLayout = (LinearLayout) container;
                return linearLayout;
        }
    }

}
