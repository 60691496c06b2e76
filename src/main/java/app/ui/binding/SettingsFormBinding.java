package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class SettingsFormBinding implements ViewBinding {
    public final FrameLayout ctlIsPC;
    public final ImageView ivFace;
    public final MaterialTextView nvUnifiedManager;
    public final MaterialTextView tvLeaderboard;
    public final MaterialTextView tvGeneral;
    public final MaterialTextView tvRank;
    public final MaterialTextView tvUserADR;
    public final MaterialButton navMainButton;
    public final MaterialTextView nvAlgorithm;
    public final MaterialTextView nvBodyColor;
    public final TextInputEditText questName;
    public final LinearLayout rlCtlInputing;
    public final TextInputEditText tvOnlineCounting;
    public final NestedScrollView vLogService;
    public final ConstraintLayout root;

    /**
     * Seven MaterialTextView arguments match only by position. In order they are tvGeneral,
     * tvRank, nvUnifiedManager, nvAlgorithm and nvBodyColor, then tvUserADR and tvLeaderboard
     * after navMainButton. The first TextInputEditText is questName and the second is
     * tvOnlineCounting. A swap compiles without error.
     */
    public SettingsFormBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, ImageView imageView, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4, MaterialTextView materialTextView5, MaterialButton materialButton, MaterialTextView materialTextView6, MaterialTextView materialTextView7, TextInputEditText textInputEditText, LinearLayout linearLayout, TextInputEditText textInputEditText2, NestedScrollView nestedScrollView) {
        this.root = constraintLayout;
        this.ctlIsPC = frameLayout;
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
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
