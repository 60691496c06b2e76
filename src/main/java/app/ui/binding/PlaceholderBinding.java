/*
 * Wraps an inflated placeholder list item as a ViewBinding that exposes only its ConstraintLayout
 * root; inflate builds it from item_placeholder and can attach it to the parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ai.art.image.photo.generator.R;

/**
 * Binding of the placeholder list item (BindingInflater types 3 and 5); it keeps only its root.
 */
public final class PlaceholderBinding implements ViewBinding {
    public final ConstraintLayout root;

    public PlaceholderBinding(ConstraintLayout constraintLayout) {
        this.root = constraintLayout;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static PlaceholderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating unattached returns the item itself rather than the parent, so the cast below
        // gets the item's root; z then attaches it by hand.
        View view = layoutInflater.inflate(R.layout.item_placeholder, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        // The cast requires item_placeholder's root element to be a ConstraintLayout.
        return new PlaceholderBinding((ConstraintLayout) view);
    }
}
