package app.callbacks;

import ai.art.image.photo.generator.views.activities.SplashActivity;
import functions.Function0;

import np.dcc.protect.EntryPoint;

/**
 * Zero-argument callback that holds the splash activity and a step code. SplashInitCoroutine
 * builds it with step 1.
 */
public final class SplashTask implements Function0 {
    // Registers the native implementation of invoke().
    static {
        EntryPoint.stub(2);
    }
    public final int step;
    public final SplashActivity activity;

    public SplashTask(SplashActivity splashActivity, int step) {
        this.step = step;
        this.activity = splashActivity;
    }

    @Override
    public final native Object invoke();
}
