/*
 * Inflates the language screen and binds its root ConstraintLayout with an ad frame, back and done
 * images and the language list. The four lookups run in a chain, and a missing id ends in a
 * NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ai.art.image.photo.generator.R;

public final class ListBinding implements ViewBinding {
    public final ImageView image;
    public final ImageView imgBoard;
    /**
     * This field is not final, and neither the constructor nor inflate sets it, so it starts out
     * null.
     */
    public ImageView ivSorting;
    /**
     * Holds the rvLanguages list.
     */
    public final RecyclerView rvBoardList;
    public final ConstraintLayout root;
    public final FrameLayout nativeAdContainer;

    /**
     * The first ImageView argument becomes image and the second becomes imgBoard. Swapping them
     * compiles silently.
     */
    public ListBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, RecyclerView recyclerView) {
        this.root = constraintLayout;
        this.nativeAdContainer = frameLayout;
        this.image = imageView;
        this.imgBoard = imageView2;
        this.rvBoardList = recyclerView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Inflates R.layout.activity_language with no parent: the ad frame, back and done images and
     * the language list.
     */
    public static ListBinding inflate(LayoutInflater layoutInflater) {
        // A null parent means the view is not attached here, and the root gets no LayoutParams
        // from a parent.
        View view = layoutInflater.inflate(R.layout.activity_language, null, false);
        int id = R.id.nativeAdContainer;
        // id tracks the current lookup so that the throw names it; with btnDone absent, for
        // example, the message names btnDone.
        FrameLayout adFrame = ViewBindings.findChildViewById(view, id);
        if (adFrame != null) {
            id = R.id.btnBack;
            ImageView back = ViewBindings.findChildViewById(view, id);
            if (back != null) {
                id = R.id.btnDone;
                ImageView done = ViewBindings.findChildViewById(view, id);
                if (done != null) {
                    id = R.id.rvLanguages;
                    RecyclerView languages = ViewBindings.findChildViewById(view, id);
                    if (languages != null) {
                        // back goes to image and done goes to imgBoard. The root cast throws
                        // ClassCastException if the root is not a ConstraintLayout.
                        return new ListBinding((ConstraintLayout) view, adFrame, back, done, languages);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
