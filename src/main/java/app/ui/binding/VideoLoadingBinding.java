/*
 * Inflates the splash layout and binds its root ConstraintLayout, a linear progress indicator and
 * a VideoView. The progress bar is looked up first and then the video, and a missing id ends in a
 * NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ai.art.image.photo.generator.R;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class VideoLoadingBinding implements ViewBinding {
    public final LinearProgressIndicator linearProgressIndicator;
    public final ConstraintLayout root;
    public final VideoView video;

    public VideoLoadingBinding(ConstraintLayout constraintLayout, LinearProgressIndicator linearProgressIndicator, VideoView videoView) {
        this.root = constraintLayout;
        this.linearProgressIndicator = linearProgressIndicator;
        this.video = videoView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Inflates R.layout.activity_splash with no parent.
     */
    public static VideoLoadingBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the view is not attached here and its root gets no LayoutParams from a
        // parent.
        View view = layoutInflater.inflate(R.layout.activity_splash, null, false);
        int id = R.id.progressBar;
        // id holds progressBar and then videoView, so the throw names whichever lookup returned
        // null first.
        LinearProgressIndicator progress = ViewBindings.findChildViewById(view, id);
        if (progress != null) {
            id = R.id.videoView;
            VideoView videoView = ViewBindings.findChildViewById(view, id);
            if (videoView != null) {
                // The root cast throws ClassCastException if the root is not a ConstraintLayout.
                return new VideoLoadingBinding((ConstraintLayout) view, progress, videoView);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
