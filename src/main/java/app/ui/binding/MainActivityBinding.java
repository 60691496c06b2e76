/*
 * Holds final references to the main screen's views: the prompt input, the picked image and its
 * card, three recyclers, six buttons, three icons, a title, the scroll view, a frame container and
 * a footer text. The class does no lookup of its own; every field is set once in the constructor
 * from what the caller passes, and nothing here checks for null, so a null argument surfaces only
 * when that field is used. getRoot returns the top ConstraintLayout as the ViewBinding contract
 * requires.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of the main screen's layout; MainLayoutFactory looks its views up and builds it.
 */
public final class MainActivityBinding implements ViewBinding {
    /**
     * The view exposed through getRoot; every other field is expected to sit somewhere in its
     * tree.
     */
    public final ConstraintLayout root;
    public final MaterialButton addImageButton;
    public final ImageView firstIcon;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final ImageView secondIcon;
    public final MaterialButton fourthButton;
    public final MaterialButton fifthButton;
    public final ImageView thirdIcon;
    public final MaterialTextView titleText;
    public final MaterialButton sixthButton;
    public final TextInputEditText promptInput;
    public final ShapeableImageView selectedImage;
    public final MaterialCardView selectedImageCard;
    public final RecyclerView firstRecycler;
    public final RecyclerView secondRecycler;
    public final RecyclerView stylesRecycler;
    public final NestedScrollView scrollView;
    public final FrameLayout frameContainer;
    public final MaterialTextView footerText;

    /**
     * Positional order as the fields above: the root, then the views in the order MainLayoutFactory
     * finds them.
     */
    public MainActivityBinding(ConstraintLayout root, MaterialButton addImageButton, ImageView firstIcon, MaterialButton secondButton, MaterialButton thirdButton, ImageView secondIcon, MaterialButton fourthButton, MaterialButton fifthButton, ImageView thirdIcon, MaterialTextView titleText, MaterialButton sixthButton, TextInputEditText promptInput, ShapeableImageView selectedImage, MaterialCardView selectedImageCard, RecyclerView firstRecycler, RecyclerView secondRecycler, RecyclerView stylesRecycler, NestedScrollView scrollView, FrameLayout frameContainer, MaterialTextView footerText) {
        // Each parameter goes straight to its field with no copy or check. All twenty fields are
        // final, so a binding cannot be repointed after construction: a new layout needs a new
        // binding.
        this.root = root;
        this.addImageButton = addImageButton;
        this.firstIcon = firstIcon;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.secondIcon = secondIcon;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.thirdIcon = thirdIcon;
        this.titleText = titleText;
        this.sixthButton = sixthButton;
        this.promptInput = promptInput;
        this.selectedImage = selectedImage;
        this.selectedImageCard = selectedImageCard;
        this.firstRecycler = firstRecycler;
        this.secondRecycler = secondRecycler;
        this.stylesRecycler = stylesRecycler;
        this.scrollView = scrollView;
        this.frameContainer = frameContainer;
        this.footerText = footerText;
    }

    /**
     * Returns the same ConstraintLayout on every call.
     */
    @Override
    public final View getRoot() {
        return root;
    }
}
