package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class FormBinding implements ViewBinding {
    public final Button downloadDatabaseButton;
    public final RadioGroup radioGroup;
    public final ImageView rootClickSpace;
    public final NestedScrollView scrollView;
    public final ConstraintLayout surfaceWrapper;
    public final TextInputEditText usernameInput;
    public final ImageView userAvatar;
    public final ConstraintLayout root;

    /**
     * Arguments match fields only by position. The first ImageView is userAvatar and the second is
     * rootClickSpace. The first ConstraintLayout is root and the second is surfaceWrapper. A swap
     * still compiles.
     */
    public FormBinding(ConstraintLayout constraintLayout, ImageView imageView, RadioGroup radioGroup, TextInputEditText textInputEditText, ImageView imageView2, ConstraintLayout constraintLayout2, NestedScrollView nestedScrollView, Button button) {
        this.root = constraintLayout;
        this.userAvatar = imageView;
        this.radioGroup = radioGroup;
        this.usernameInput = textInputEditText;
        this.rootClickSpace = imageView2;
        this.surfaceWrapper = constraintLayout2;
        this.scrollView = nestedScrollView;
        this.downloadDatabaseButton = button;
    }


    @Override
    public final View getRoot() {
        return root;
    }
}
