package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

public final class PagerBinding implements ViewBinding {
    public final FrameLayout adContainer;
    public final ViewPager2 contentPager;
    public final ConstraintLayout root;

    /**
     * The root always comes first, then the FrameLayout as adContainer and the ViewPager2 as
     * contentPager.
     */
    public PagerBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, ViewPager2 viewPager2) {
        this.root = constraintLayout;
        this.adContainer = frameLayout;
        this.contentPager = viewPager2;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
