/*
 * Coroutine body that dismisses the artwork result screen's progress dialog when the view model
 * reports it is busy, and otherwise does nothing.
 */
package app.callbacks;

import ai.art.image.photo.generator.views.activities.ArtworkResultActivity;
import app.galrera.ui.SplashDialogFragment;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import n6.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ArtworkResultRefresh extends SuspendLambda implements Function2 {
    public final ArtworkResultActivity activity;

    public ArtworkResultRefresh(ArtworkResultActivity artworkResultActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = artworkResultActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies the captured activity into a new instance for the given continuation; the value
        // argument is not used.
        return new ArtworkResultRefresh(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ArtworkResultRefresh artworkResultRefresh = (ArtworkResultRefresh) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        artworkResultRefresh.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ArtworkResultActivity artworkResultActivity = this.activity;
        // Checking isBusy first means the dialog is dismissed only while work is in progress. When
        // the view model is idle, the run leaves the dialog untouched.
        if (ArtworkResultActivity.getViewModel(artworkResultActivity).isBusy()) {
            ((SplashDialogFragment) artworkResultActivity.progressDialog.getValue()).dismiss();
        }
        return Unit.INSTANCE;
    }
}
