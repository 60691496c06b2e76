/*
 * Holds typed references to the views of the artwork result screen, so the screen can reach them
 * without repeated lookups. inflate builds the layout detached from any parent, looks up each
 * required view by id under the root and passes them to the constructor. A view missing from the
 * layout stops construction with an exception instead of leaving a null field, and getRoot hands
 * back the top-level layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ai.art.image.photo.generator.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of the artwork result screen (R.layout.activity_artwork_result): the chosen picture
 * (resultImg) in its card, the four results, and the screen's buttons.
 */
public final class ArtworkResultBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final ImageView premiumButton;
    public final ImageView reportButton;
    public final MaterialCardView cardView;
    public final ImageView resultImg;
    public final MaterialTextView removeWatermarkButton;
    /**
     * Always four entries in fixed order, as inflate builds them: index 0 is resultStep1 through
     * index 3 resultStep4.
     */
    public final ImageView[] steps;
    public final MaterialButton saveButton;
    public final MaterialButton shareButton;
    public final MaterialButton regenerateButton;

    public ArtworkResultBinding(ConstraintLayout root, ImageView backButton, ImageView premiumButton, ImageView reportButton, MaterialCardView cardView, ImageView resultImg, MaterialTextView removeWatermarkButton, ImageView[] steps, MaterialButton saveButton, MaterialButton shareButton, MaterialButton regenerateButton) {
        this.root = root;
        this.backButton = backButton;
        this.premiumButton = premiumButton;
        this.reportButton = reportButton;
        this.cardView = cardView;
        this.resultImg = resultImg;
        this.removeWatermarkButton = removeWatermarkButton;
        this.steps = steps;
        this.saveButton = saveButton;
        this.shareButton = shareButton;
        this.regenerateButton = regenerateButton;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /** Inflates the layout unattached; a missing view throws with its resource name. */
    public static ArtworkResultBinding inflate(LayoutInflater layoutInflater) {
        // The layout's top element must be a ConstraintLayout, since the constructor call below
        // casts the inflated root to one and would throw ClassCastException otherwise.
        View view = layoutInflater.inflate(R.layout.activity_artwork_result, null, false);
        ImageView[] steps = new ImageView[] {
            find(view, R.id.resultStep1), find(view, R.id.resultStep2), find(view, R.id.resultStep3), find(view, R.id.resultStep4)
        };
        // Arguments must follow the constructor's parameter order; swapping two ImageView
        // arguments still compiles but binds the wrong view to a field.
        return new ArtworkResultBinding((ConstraintLayout) view, find(view, R.id.btnResultBack), find(view, R.id.btnResultPremium),
            find(view, R.id.btnResultReport), find(view, R.id.resultCard), find(view, R.id.resultImage), find(view, R.id.btnRemoveWatermark),
            steps, find(view, R.id.btnResultSave), find(view, R.id.btnResultShare), find(view, R.id.btnResultRegenerate));
    }

    /**
     * T is inferred from where the result goes, so a view of the wrong class under the right id
     * fails with ClassCastException at the call, not here.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // The message carries the full resource name of the missing id, such as the package
            // followed by ":id/resultImage".
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
