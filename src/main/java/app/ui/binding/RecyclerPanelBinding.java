/*
 * Inflates the generations screen and binds its root ConstraintLayout with an ad frame, a back
 * image, a header bar and the generations list. The four lookups form a chain, and the first
 * missing id ends in a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ai.art.image.photo.generator.R;

public final class RecyclerPanelBinding implements ViewBinding {
    /**
     * Holds the nativeAdContainer frame.
     */
    public final FrameLayout fragmentArea;
    /**
     * Holds the btnBack image.
     */
    public final ImageView headerBackdrop;
    /**
     * Holds the rvGenerations list.
     */
    public final RecyclerView list;
    /**
     * Holds the headerBar layout.
     */
    public final LinearLayout menuView;
    public final ConstraintLayout root;

    /**
     * Arguments follow this order, which differs from the field order: root, fragmentArea,
     * headerBackdrop, menuView, then list.
     */
    public RecyclerPanelBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, ImageView imageView, LinearLayout linearLayout, RecyclerView recyclerView) {
        this.root = constraintLayout;
        this.fragmentArea = frameLayout;
        this.headerBackdrop = imageView;
        this.menuView = linearLayout;
        this.list = recyclerView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Inflates R.layout.activity_my_generations with no parent.
     */
    public static RecyclerPanelBinding inflate(LayoutInflater layoutInflater) {
        // A null parent means nothing is attached here, and the root gets no LayoutParams from a
        // parent.
        View view = layoutInflater.inflate(R.layout.activity_my_generations, null, false);
        int id = R.id.nativeAdContainer;
        // id is set to each id before its lookup. If headerBar is missing, the message names
        // headerBar and rvGenerations is never looked up.
        FrameLayout adFrame = ViewBindings.findChildViewById(view, id);
        if (adFrame != null) {
            id = R.id.btnBack;
            ImageView back = ViewBindings.findChildViewById(view, id);
            if (back != null) {
                id = R.id.headerBar;
                LinearLayout header = ViewBindings.findChildViewById(view, id);
                if (header != null) {
                    id = R.id.rvGenerations;
                    RecyclerView generations = ViewBindings.findChildViewById(view, id);
                    if (generations != null) {
                        // The root cast throws ClassCastException if the root is not a
                        // ConstraintLayout.
                        return new RecyclerPanelBinding((ConstraintLayout) view, adFrame, back, header, generations);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
