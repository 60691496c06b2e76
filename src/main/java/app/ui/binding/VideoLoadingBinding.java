package app.ui.binding;

import android.view.View;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class VideoLoadingBinding implements ViewBinding {
    public final LinearProgressIndicator linearProgressIndicator;
    public final ConstraintLayout root;
    public final VideoView videoView;

    /**
     * The root comes first, followed by the progress indicator and then the video view.
     */
    public VideoLoadingBinding(ConstraintLayout constraintLayout, LinearProgressIndicator linearProgressIndicator, VideoView videoView) {
        this.root = constraintLayout;
        this.linearProgressIndicator = linearProgressIndicator;
        this.videoView = videoView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
