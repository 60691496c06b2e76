/*
 * Binds a card layout whose root ConstraintLayout holds a close image, a buy button, countdown
 * hour, minute and second texts, a footer layout, a weekly price, a title and a terms line. bind
 * looks the nine children up in a fixed chain and stops at the first missing one with a
 * NullPointerException that names its id. The view ids do not match the field names, so the
 * constructor call in bind is the only link between them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ai.art.image.photo.generator.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class DetailCardBinding implements ViewBinding {
    /**
     * Receives the tvHours view in bind.
     */
    public final MaterialTextView subtitle;
    /**
     * Receives the btnCloseOffer image in bind.
     */
    public final ImageView downArrow;
    /**
     * Receives the tvMinutes view in bind.
     */
    public final MaterialTextView detail1;
    /**
     * Receives the offerFooter layout, not the root.
     */
    public final ConstraintLayout mainPageFragment;
    /**
     * Receives the btnClaimOffer button in bind.
     */
    public final MaterialButton mainPageSpinner;
    /**
     * Receives the tvWeeklyPrice view in bind.
     */
    public final MaterialTextView detail2;
    /**
     * Receives the tvSeconds view in bind.
     */
    public final MaterialTextView detail3;
    /**
     * Receives the tvOfferTitle view in bind.
     */
    public final MaterialTextView title;
    /**
     * Receives the tvTermsLinks view in bind.
     */
    public final MaterialTextView detail4;
    public final ConstraintLayout root;

    /**
     * Positional order: root, downArrow, mainPageSpinner, subtitle, detail1, mainPageFragment,
     * detail2, detail3, title, detail4. The first ConstraintLayout is
     * root and the second is mainPageFragment.
     */
    public DetailCardBinding(ConstraintLayout constraintLayout, ImageView imageView, MaterialButton materialButton, MaterialTextView materialTextView, MaterialTextView materialTextView2, ConstraintLayout constraintLayout2, MaterialTextView materialTextView3, MaterialTextView materialTextView4, MaterialTextView materialTextView5, MaterialTextView materialTextView6) {
        // The assignments run in a different order from the arguments, but each argument is stored
        // in exactly one field.
        this.root = constraintLayout;
        this.subtitle = materialTextView;
        this.downArrow = imageView;
        this.detail1 = materialTextView2;
        this.mainPageFragment = constraintLayout2;
        this.mainPageSpinner = materialButton;
        this.detail2 = materialTextView3;
        this.detail3 = materialTextView4;
        this.title = materialTextView5;
        this.detail4 = materialTextView6;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Binds R.layout.detail_card: close image, buy button, the hours/minutes/seconds of the
     * countdown, the footer, the weekly price, the title with the old price and the terms line.
     */
    public static DetailCardBinding bind(View view) {
        // id is reassigned before every lookup, so on failure it names the view that was missing;
        // if tvSeconds is absent, for example, the message names tvSeconds.
        int id = R.id.btnCloseOffer;
        ImageView close = ViewBindings.findChildViewById(view, id);
        if (close != null) {
            id = R.id.btnClaimOffer;
            MaterialButton buy = ViewBindings.findChildViewById(view, id);
            if (buy != null) {
                id = R.id.tvHours;
                MaterialTextView hours = ViewBindings.findChildViewById(view, id);
                if (hours != null) {
                    id = R.id.tvMinutes;
                    MaterialTextView minutes = ViewBindings.findChildViewById(view, id);
                    if (minutes != null) {
                        id = R.id.offerFooter;
                        ConstraintLayout footer = ViewBindings.findChildViewById(view, id);
                        if (footer != null) {
                            id = R.id.tvWeeklyPrice;
                            MaterialTextView weeklyPrice = ViewBindings.findChildViewById(view, id);
                            if (weeklyPrice != null) {
                                id = R.id.tvSeconds;
                                MaterialTextView seconds = ViewBindings.findChildViewById(view, id);
                                if (seconds != null) {
                                    id = R.id.tvOfferTitle;
                                    MaterialTextView offerTitle = ViewBindings.findChildViewById(view, id);
                                    if (offerTitle != null) {
                                        id = R.id.tvTermsLinks;
                                        MaterialTextView terms = ViewBindings.findChildViewById(view, id);
                                        if (terms != null) {
                                            // The arguments must keep the constructor's positions,
                                            // so hours fills the subtitle slot, minutes fills
                                            // detail1 and so on. The root cast throws
                                            // ClassCastException if the root is not a
                                            // ConstraintLayout.
                                            return new DetailCardBinding((ConstraintLayout) view, close, buy, hours, minutes, footer, weeklyPrice, seconds, offerTitle, terms);
                                        }
                                    }
                                }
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
