package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class DetailCardBinding implements ViewBinding {
    public final MaterialTextView dateSpinner;
    public final ImageView downArrow;
    public final MaterialTextView homeCore;
    public final ConstraintLayout mainPageFragment;
    public final MaterialButton mainPageSpinner;
    public final MaterialTextView tvAlgorithmMessage;
    public final MaterialTextView tvAwayCore;
    public final MaterialTextView tvAwayHomeLabel;
    public final MaterialTextView tvGameDate;
    public final ConstraintLayout root;

    /**
     * Positional order: root, downArrow, mainPageSpinner, dateSpinner, homeCore, mainPageFragment,
     * tvAlgorithmMessage, tvAwayCore, tvAwayHomeLabel, tvGameDate. The first ConstraintLayout is
     * root and the second is mainPageFragment.
     */
    public DetailCardBinding(ConstraintLayout constraintLayout, ImageView imageView, MaterialButton materialButton, MaterialTextView materialTextView, MaterialTextView materialTextView2, ConstraintLayout constraintLayout2, MaterialTextView materialTextView3, MaterialTextView materialTextView4, MaterialTextView materialTextView5, MaterialTextView materialTextView6) {
        this.root = constraintLayout;
        this.dateSpinner = materialTextView;
        this.downArrow = imageView;
        this.homeCore = materialTextView2;
        this.mainPageFragment = constraintLayout2;
        this.mainPageSpinner = materialButton;
        this.tvAlgorithmMessage = materialTextView3;
        this.tvAwayCore = materialTextView4;
        this.tvAwayHomeLabel = materialTextView5;
        this.tvGameDate = materialTextView6;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
