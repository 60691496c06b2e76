/*
 * Inflates the regenerate sheet and binds its root LinearLayout with two images, a button, a
 * prompt input and two lists. inflate checks the six children in a fixed order and throws a
 * NullPointerException that names the first one it cannot find. The field names differ from the
 * view ids, so the constructor call in inflate is what ties each view to its field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ai.art.image.photo.generator.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class EditorBinding implements ViewBinding {
    /**
     * Holds the btnRegenerate button.
     */
    public final MaterialButton BackButton;
    /**
     * Holds the rvRegenerateStyles list.
     */
    public final RecyclerView BodycolorParts;
    /**
     * Holds the btnSurprise image.
     */
    public final ImageView BodypartsIcon;
    /**
     * Holds the rvRegenerateRatios list.
     */
    public final RecyclerView BodypartsParts;
    /**
     * Holds the regeneratePrompt input.
     */
    public final TextInputEditText input;

    /**
     * Holds the btnClearText image.
     */
    public final ImageView BodycolorIcon;
    public final LinearLayout root;

    /**
     * Positional order: root, BodypartsIcon, BodycolorIcon, BackButton, input,
     * BodypartsParts, BodycolorParts. The paired ImageViews and RecyclerViews can be swapped
     * without a compile error.
     */
    public EditorBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, MaterialButton materialButton, TextInputEditText textInputEditText, RecyclerView recyclerView, RecyclerView recyclerView2) {
        this.root = linearLayout;
        this.BodypartsIcon = imageView;
        this.BodycolorIcon = imageView2;
        this.BackButton = materialButton;
        this.input = textInputEditText;
        this.BodypartsParts = recyclerView;
        this.BodycolorParts = recyclerView2;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Inflates R.layout.dialog_regenerate (the regenerate sheet) without attaching, then adds it
     * to viewGroup when z is true.
     */
    public static EditorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // viewGroup only supplies layout params here. When z is true it must be non-null, since
        // addView is then called on it.
        View view = layoutInflater.inflate(R.layout.dialog_regenerate, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        int id = R.id.btnSurprise;
        // Each lookup is cast to its declared type, so a child of a different view class throws
        // ClassCastException rather than returning null.
        ImageView surprise = ViewBindings.findChildViewById(view, id);
        if (surprise != null) {
            id = R.id.btnClearText;
            ImageView clear = ViewBindings.findChildViewById(view, id);
            if (clear != null) {
                id = R.id.btnRegenerate;
                MaterialButton regenerate = ViewBindings.findChildViewById(view, id);
                if (regenerate != null) {
                    id = R.id.regeneratePrompt;
                    TextInputEditText prompt = ViewBindings.findChildViewById(view, id);
                    if (prompt != null) {
                        id = R.id.rvRegenerateRatios;
                        RecyclerView ratios = ViewBindings.findChildViewById(view, id);
                        if (ratios != null) {
                            id = R.id.rvRegenerateStyles;
                            RecyclerView styles = ViewBindings.findChildViewById(view, id);
                            if (styles != null) {
                                // The view cast fails with ClassCastException if the layout root
                                // is not a LinearLayout.
                                return new EditorBinding((LinearLayout) view, surprise, clear, regenerate, prompt, ratios, styles);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
