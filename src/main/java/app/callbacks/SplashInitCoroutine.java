/*
 * Coroutine body that starts the splash screen's remote configuration. It builds settings with a
 * minimum fetch interval of 0 and submits a task that applies them on the config client's
 * executor. It then calls fetchAndActivate and registers a completion listener that carries a
 * step-1 SplashTask.
 */
package app.callbacks;

import ai.art.image.photo.generator.views.activities.SplashActivity;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.google.android.gms.tasks.Tasks;

public final class SplashInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;

    public SplashInitCoroutine(SplashActivity splashActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = splashActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SplashInitCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SplashInitCoroutine splashInitCoroutine = (SplashInitCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        splashInitCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SplashActivity splashActivity = this.activity;
        // Step 1 of SplashTask copies the config values into AdsManager and requests consent info.
        // The consent listener it creates then leads on to step 2.
        SplashTask splashTask = new SplashTask(splashActivity, 1);
        int initialPage = SplashActivity.INITIAL_PAGE;
        config.ConfigSettings builder = new config.ConfigSettings();
        builder.setMinimumFetchInterval(0L);
        config.ConfigSettings settings = new config.ConfigSettings(builder);
        config.ConfigClient remoteConfig = (config.ConfigClient) splashActivity.remoteConfig.getValue();
        // The settings task is only submitted here. fetchAndActivate is called right after it, and
        // nothing in this method waits for that task to complete.
        Tasks.call(remoteConfig.executor, new tasks.TaskCallable(1, remoteConfig, settings));
        remoteConfig.fetchAndActivate().addOnCompleteListener(new RemoteConfigCompleteListener(remoteConfig, splashActivity, splashTask, 1));
        return Unit.INSTANCE;
    }
}
