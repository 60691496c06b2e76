package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

public final class OptionsBinding implements ViewBinding {
    public final MaterialRadioButton cbOneType;
    public final MaterialTextView cbOneTypeText;
    public final ImageView imgBackButton;
    public final ImageView imgStopIcon1;
    public final LinearLayout llButton;
    public final LinearLayout llTopLayout;
    public final MaterialButton saveButton;
    public final MaterialRadioButton threeTypeButton;
    public final MaterialTextView threeTypeButtonText;
    public final MaterialTextView tvBottomText1;
    public final MaterialTextView tvExclamationText;
    public final ConstraintLayout root;

    /**
     * Positional order: root, imgBackButton, saveButton, imgStopIcon1, llButton, llTopLayout,
     * tvExclamationText, tvBottomText1, threeTypeButton, threeTypeButtonText, cbOneType,
     * cbOneTypeText. Many arguments share a type, so a misordered call still compiles.
     */
    public OptionsBinding(ConstraintLayout constraintLayout, ImageView imageView, MaterialButton materialButton, ImageView imageView2, LinearLayout linearLayout, LinearLayout linearLayout2, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialRadioButton materialRadioButton, MaterialTextView materialTextView3, MaterialRadioButton materialRadioButton2, MaterialTextView materialTextView4) {
        this.root = constraintLayout;
        this.imgBackButton = imageView;
        this.saveButton = materialButton;
        this.imgStopIcon1 = imageView2;
        this.llButton = linearLayout;
        this.llTopLayout = linearLayout2;
        this.tvExclamationText = materialTextView;
        this.tvBottomText1 = materialTextView2;
        this.threeTypeButton = materialRadioButton;
        this.threeTypeButtonText = materialTextView3;
        this.cbOneType = materialRadioButton2;
        this.cbOneTypeText = materialTextView4;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
