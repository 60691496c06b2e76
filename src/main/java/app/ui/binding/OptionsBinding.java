/*
 * Inflates the premium plan chooser and binds its root ConstraintLayout with eleven children:
 * close and banner images, a continue button, two plan cards that each have a radio button and a
 * text, an offer badge and a subscription info text. inflate walks the ids in a fixed chain, and
 * the first missing one ends in a NullPointerException that names it. The field names differ from
 * several of the ids, so the final constructor call in inflate is the only place that pairs those
 * views with their fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ai.art.image.photo.generator.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

public final class OptionsBinding implements ViewBinding {
    public final MaterialRadioButton firstPlanButton;
    /**
     * Holds the firstPlanText view.
     */
    public final MaterialTextView cbOneTypeText;
    /**
     * Holds the btnClosePremium image.
     */
    public final ImageView imgBackButton;
    /**
     * Holds the imgPremiumBanner image.
     */
    public final ImageView imgStopIcon1;
    public final LinearLayout secondPlanCard;
    public final LinearLayout firstPlanCard;
    /**
     * Holds the btnContinuePremium button.
     */
    public final MaterialButton saveButton;
    public final MaterialRadioButton secondPlanButton;
    /**
     * Holds the secondPlanText view, which pairs with secondPlanButton.
     */
    public final MaterialTextView threeTypeButtonText;
    public final MaterialTextView subscriptionInfo;
    public final MaterialTextView offerBadge;
    public final ConstraintLayout root;

    /**
     * Positional order: root, imgBackButton, saveButton, imgStopIcon1, secondPlanCard, firstPlanCard,
     * offerBadge, subscriptionInfo, secondPlanButton, threeTypeButtonText, firstPlanButton,
     * cbOneTypeText. Many arguments share a type, so a misordered call still compiles.
     */
    public OptionsBinding(ConstraintLayout constraintLayout, ImageView imageView, MaterialButton materialButton, ImageView imageView2, LinearLayout linearLayout, LinearLayout linearLayout2, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialRadioButton materialRadioButton, MaterialTextView materialTextView3, MaterialRadioButton materialRadioButton2, MaterialTextView materialTextView4) {
        this.root = constraintLayout;
        this.imgBackButton = imageView;
        this.saveButton = materialButton;
        this.imgStopIcon1 = imageView2;
        this.secondPlanCard = linearLayout;
        this.firstPlanCard = linearLayout2;
        this.offerBadge = materialTextView;
        this.subscriptionInfo = materialTextView2;
        this.secondPlanButton = materialRadioButton;
        this.threeTypeButtonText = materialTextView3;
        this.firstPlanButton = materialRadioButton2;
        this.cbOneTypeText = materialTextView4;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Inflates R.layout.activity_premium (the plan chooser) with no parent.
     */
    public static OptionsBinding inflate(LayoutInflater layoutInflater) {
        // A null parent leaves the view unattached, and its root gets no LayoutParams from a
        // parent.
        View view = layoutInflater.inflate(R.layout.activity_premium, null, false);
        // id is reassigned before each lookup, so the throw below names the one that failed. If
        // secondPlanButton is absent, the message names secondPlanButton and the last three
        // lookups never run.
        int id = R.id.btnClosePremium;
        ImageView close = ViewBindings.findChildViewById(view, id);
        if (close != null) {
            id = R.id.btnContinuePremium;
            MaterialButton buy = ViewBindings.findChildViewById(view, id);
            if (buy != null) {
                id = R.id.imgPremiumBanner;
                ImageView banner = ViewBindings.findChildViewById(view, id);
                if (banner != null) {
                    id = R.id.secondPlanCard;
                    LinearLayout secondCard = ViewBindings.findChildViewById(view, id);
                    if (secondCard != null) {
                        id = R.id.firstPlanCard;
                        LinearLayout firstCard = ViewBindings.findChildViewById(view, id);
                        if (firstCard != null) {
                            id = R.id.offerBadge;
                            MaterialTextView badge = ViewBindings.findChildViewById(view, id);
                            if (badge != null) {
                                id = R.id.subscriptionInfo;
                                MaterialTextView info = ViewBindings.findChildViewById(view, id);
                                if (info != null) {
                                    id = R.id.secondPlanButton;
                                    // A child with this id that is not a MaterialRadioButton fails
                                    // the assignment with ClassCastException instead of reaching
                                    // the null check.
                                    MaterialRadioButton secondButton = ViewBindings.findChildViewById(view, id);
                                    if (secondButton != null) {
                                        id = R.id.secondPlanText;
                                        MaterialTextView secondText = ViewBindings.findChildViewById(view, id);
                                        if (secondText != null) {
                                            id = R.id.firstPlanButton;
                                            MaterialRadioButton firstButton = ViewBindings.findChildViewById(view, id);
                                            if (firstButton != null) {
                                                id = R.id.firstPlanText;
                                                MaterialTextView firstText = ViewBindings.findChildViewById(view, id);
                                                if (firstText != null) {
                                                    // The arguments must keep the constructor's
                                                    // positions, so secondText goes to
                                                    // threeTypeButtonText and firstText goes to
                                                    // cbOneTypeText. The root cast throws
                                                    // ClassCastException if the root is not a
                                                    // ConstraintLayout.
                                                    return new OptionsBinding((ConstraintLayout) view, close, buy, banner, secondCard, firstCard, badge, info, secondButton, secondText, firstButton, firstText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returns null, since every successful path returns above.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
