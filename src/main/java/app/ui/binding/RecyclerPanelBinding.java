package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerPanelBinding implements ViewBinding {
    public final FrameLayout fragmentArea;
    public final ImageView headerBackdrop;
    public final RecyclerView listView;
    public final LinearLayout menuView;
    public final ConstraintLayout root;

    /**
     * Arguments follow this order, which differs from the field order: root, fragmentArea,
     * headerBackdrop, menuView, then listView.
     */
    public RecyclerPanelBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, ImageView imageView, LinearLayout linearLayout, RecyclerView recyclerView) {
        this.root = constraintLayout;
        this.fragmentArea = frameLayout;
        this.headerBackdrop = imageView;
        this.menuView = linearLayout;
        this.listView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
