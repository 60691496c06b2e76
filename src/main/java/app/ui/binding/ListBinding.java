package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListBinding implements ViewBinding {
    public final ImageView bgTitle;
    public final ImageView imgBoard;
    /**
     * This field is neither final nor set by the constructor, so it stays null until assigned
     * after construction.
     */
    public ImageView ivSorting;
    public final RecyclerView rvBoardList;
    public final ConstraintLayout root;
    public final FrameLayout surfaceView;

    /**
     * The first ImageView argument becomes bgTitle and the second becomes imgBoard. Swapping them
     * compiles silently.
     */
    public ListBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, RecyclerView recyclerView) {
        this.root = constraintLayout;
        this.surfaceView = frameLayout;
        this.bgTitle = imageView;
        this.imgBoard = imageView2;
        this.rvBoardList = recyclerView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
