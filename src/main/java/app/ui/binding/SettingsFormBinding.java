/*
 * Inflates the settings screen and binds its root ConstraintLayout with fifteen children: an ad
 * frame, a back image, seven row texts, a tutorial button, a sign-in panel with email and password
 * inputs, a scroll view and a spacer. The seven rows are looked up in a loop over rowIds, and the
 * rest follow in a nested chain. Any missing id ends in a NullPointerException that names the
 * first one that failed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ai.art.image.photo.generator.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class SettingsFormBinding implements ViewBinding {
    public final FrameLayout container;
    /**
     * Holds the btnBack image.
     */
    public final ImageView ivFace;
    /**
     * Holds the rowUpgrade text.
     */
    public final MaterialTextView nvUnifiedManager;
    /**
     * Holds the rowContact text.
     */
    public final MaterialTextView tvLeaderboard;
    /**
     * Holds the rowLanguage text.
     */
    public final MaterialTextView tvGeneral;
    /**
     * Holds the rowPremium text.
     */
    public final MaterialTextView tvRank;
    /**
     * Holds the rowPrivacy text.
     */
    public final MaterialTextView tvUserADR;
    /**
     * Holds the btnTutorial button.
     */
    public final MaterialButton navMainButton;
    /**
     * Holds the rowShare text.
     */
    public final MaterialTextView nvAlgorithm;
    /**
     * Holds the rowRate text.
     */
    public final MaterialTextView nvBodyColor;
    /**
     * Holds the emailInput field.
     */
    public final TextInputEditText questName;
    /**
     * Holds the signInPanel layout.
     */
    public final LinearLayout rlCtlInputing;
    /**
     * Holds the passwordInput field.
     */
    public final TextInputEditText tvOnlineCounting;
    /**
     * Holds the scrollView view.
     */
    public final NestedScrollView vLogService;
    public final ConstraintLayout root;
    /** Spacer under the sign-in fields, shown once the list is touched. */
    public final View appPadding;

    public SettingsFormBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, ImageView imageView, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4, MaterialTextView materialTextView5, MaterialButton materialButton, MaterialTextView materialTextView6, MaterialTextView materialTextView7, TextInputEditText textInputEditText, LinearLayout linearLayout, TextInputEditText textInputEditText2, NestedScrollView nestedScrollView, View appPadding) {
        this.root = constraintLayout;
        this.container = frameLayout;
        this.ivFace = imageView;
        this.tvGeneral = materialTextView;
        this.tvRank = materialTextView2;
        this.nvUnifiedManager = materialTextView3;
        this.nvAlgorithm = materialTextView4;
        this.nvBodyColor = materialTextView5;
        this.navMainButton = materialButton;
        this.tvUserADR = materialTextView6;
        this.tvLeaderboard = materialTextView7;
        this.questName = textInputEditText;
        this.rlCtlInputing = linearLayout;
        this.tvOnlineCounting = textInputEditText2;
        this.vLogService = nestedScrollView;
        this.appPadding = appPadding;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Inflates R.layout.activity_settings with no parent: the ad frame, back image, the seven
     * rows, the tutorial button, the test sign-in panel with its two inputs, the scroll view and
     * the spacer.
     */
    public static SettingsFormBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, nothing is attached here and the root gets no LayoutParams from a
        // parent.
        View view = layoutInflater.inflate(R.layout.activity_settings, null, false);
        // The order of rowIds fixes which constructor slot each row fills, so a new row has to be
        // added here and in the constructor call together.
        int[] rowIds = {R.id.rowLanguage, R.id.rowPremium, R.id.rowUpgrade, R.id.rowShare, R.id.rowRate, R.id.rowPrivacy, R.id.rowContact};
        MaterialTextView[] rows = new MaterialTextView[rowIds.length];
        int id = R.id.nativeAdContainer;
        FrameLayout adFrame = ViewBindings.findChildViewById(view, id);
        if (adFrame != null) {
            id = R.id.btnBack;
            ImageView back = ViewBindings.findChildViewById(view, id);
            if (back != null) {
                // Stops at the first row that is not found, which leaves that row and every later
                // entry null and id holding the missing row's id.
                for (int i = 0; i < rowIds.length; i++) {
                    id = rowIds[i];
                    rows[i] = ViewBindings.findChildViewById(view, id);
                    if (rows[i] == null) {
                        break;
                    }
                }
                // The last entry is non-null only when the loop ran to the end, so this one check
                // covers all seven rows. If rowShare is absent, the loop breaks at index 3,
                // rows[6] stays null, and the throw names rowShare.
                if (rows[rows.length - 1] != null) {
                    id = R.id.btnTutorial;
                    MaterialButton tutorial = ViewBindings.findChildViewById(view, id);
                    if (tutorial != null) {
                        id = R.id.emailInput;
                        TextInputEditText email = ViewBindings.findChildViewById(view, id);
                        if (email != null) {
                            id = R.id.signInPanel;
                            LinearLayout signInPanel = ViewBindings.findChildViewById(view, id);
                            if (signInPanel != null) {
                                id = R.id.passwordInput;
                                TextInputEditText password = ViewBindings.findChildViewById(view, id);
                                if (password != null) {
                                    id = R.id.scrollView;
                                    NestedScrollView scroll = ViewBindings.findChildViewById(view, id);
                                    if (scroll != null) {
                                        id = R.id.appPadding;
                                        View spacer = ViewBindings.findChildViewById(view, id);
                                        if (spacer != null) {
                                            // rows[5] and rows[6] come after tutorial in the
                                            // argument list, so the seven rows are not contiguous
                                            // there. The root cast throws ClassCastException if
                                            // the root is not a ConstraintLayout.
                                            return new SettingsFormBinding((ConstraintLayout) view, adFrame, back,
                                                    rows[0], rows[1], rows[2], rows[3], rows[4], tutorial, rows[5], rows[6],
                                                    email, signInPanel, password, scroll, spacer);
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
