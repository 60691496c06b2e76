/*
 * Inflates the onboarding screen and binds its root ConstraintLayout, an ad frame and a
 * ViewPager2. inflate checks the ad frame first and then the pager, and throws a
 * NullPointerException that names the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ai.art.image.photo.generator.R;

public final class PagerBinding implements ViewBinding {
    public final FrameLayout adContainer;
    public final ViewPager2 pager;
    public final ConstraintLayout root;

    /**
     * The root always comes first, then the FrameLayout as adContainer and the ViewPager2 as
     * pager.
     */
    public PagerBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, ViewPager2 viewPager2) {
        this.root = constraintLayout;
        this.adContainer = frameLayout;
        this.pager = viewPager2;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Inflates R.layout.activity_onboarding with no parent. The pager keeps the id the onboarding
     * pages look it up by (R.id.viewPager).
     */
    public static PagerBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent, so nothing is attached here and the root gets no LayoutParams
        // from a parent.
        View view = layoutInflater.inflate(R.layout.activity_onboarding, null, false);
        int id = R.id.nativeAdContainer;
        // If nativeAdContainer is present but viewPager is absent, id is viewPager when the throw
        // runs, so that is the name reported.
        FrameLayout adFrame = ViewBindings.findChildViewById(view, id);
        if (adFrame != null) {
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
            if (viewPager != null) {
                // The root cast throws ClassCastException if the root is not a ConstraintLayout.
                return new PagerBinding((ConstraintLayout) view, adFrame, viewPager);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
