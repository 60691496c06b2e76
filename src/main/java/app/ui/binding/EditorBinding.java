package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class EditorBinding implements ViewBinding {
    public final MaterialButton BackButton;
    public final RecyclerView BodycolorParts;
    public final ImageView BodypartsIcon;
    public final RecyclerView BodypartsParts;
    public final TextInputEditText BodypartsText;

    public final ImageView BodycolorIcon;
    public final LinearLayout root;

    /**
     * Positional order: root, BodypartsIcon, BodycolorIcon, BackButton, BodypartsText,
     * BodypartsParts, BodycolorParts. The paired ImageViews and RecyclerViews can be swapped
     * without a compile error.
     */
    public EditorBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, MaterialButton materialButton, TextInputEditText textInputEditText, RecyclerView recyclerView, RecyclerView recyclerView2) {
        this.root = linearLayout;
        this.BodypartsIcon = imageView;
        this.BodycolorIcon = imageView2;
        this.BackButton = materialButton;
        this.BodypartsText = textInputEditText;
        this.BodypartsParts = recyclerView;
        this.BodycolorParts = recyclerView2;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
