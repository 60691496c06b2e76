package app.callbacks;

import android.util.Log;

import ai.art.image.photo.generator.views.activities.SplashActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import config.ConfigClient;

/**
 * The splash screen's remote-settings completion handler: once fetchAndActivate has completed,
 * successfully or not, the splash flow goes on with task (SplashTask step 1), which reads the
 * active values.
 */
public final class RemoteConfigCompleteListener implements OnCompleteListener<Boolean> {
    public final ConfigClient remoteConfig;
    public final SplashActivity activity;
    public final SplashTask task;
    public final int kind;

    public RemoteConfigCompleteListener(ConfigClient remoteConfig, SplashActivity activity, SplashTask task, int kind) {
        this.remoteConfig = remoteConfig;
        this.activity = activity;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Boolean> result) {
        if (result.isSuccessful()) {
            Log.d("SplashActivity_", "Remote config fetched and activated: " + result.getResult());
        } else {
            Log.d("SplashActivity_", "Remote config fetch failed: " + result.getException());
        }
        task.invoke();
    }
}
