/*
 * Coroutine body that reacts to a failed artwork request. It shows the failure message as a toast
 * only when step is 1, and dismisses the progress dialog if the view model reports it is busy. It
 * then finishes the activity unless the activity state's keepOpen flag is set.
 */
package app.callbacks;

import ai.art.image.photo.generator.models.retrofit.State;
import ai.art.image.photo.generator.views.activities.ArtworkResultActivity;
import app.galrera.ui.SplashDialogFragment;
import app.utils.AppUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import n6.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ArtworkResultFailure extends SuspendLambda implements Function2 {
    /**
     * Only the value 1 changes behaviour by adding the toast; with any other value the dialog and
     * finish checks still run.
     */
    public final int step;
    public final ArtworkResultActivity activity;
    public final State.Failure failure;

    public ArtworkResultFailure(int step, ArtworkResultActivity artworkResultActivity, State.Failure failure, Continuation continuation) {
        super(2, continuation);
        this.step = step;
        this.activity = artworkResultActivity;
        this.failure = failure;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ArtworkResultActivity artworkResultActivity = this.activity;
        return new ArtworkResultFailure(this.step, artworkResultActivity, this.failure, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ArtworkResultFailure artworkResultFailure = (ArtworkResultFailure) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        artworkResultFailure.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        int currentStep = this.step;
        ArtworkResultActivity artworkResultActivity = this.activity;
        if (currentStep == 1) {
            AppUtils.showToast(artworkResultActivity, this.failure.getMessage());
        }
        if (ArtworkResultActivity.getViewModel(artworkResultActivity).isBusy()) {
            ((SplashDialogFragment) artworkResultActivity.progressDialog.getValue()).dismiss();
        }
        // Example: step 2 with keepOpen false shows no toast, dismisses the dialog if the view
        // model is busy, then finishes the activity; with keepOpen true the screen stays open.
        if (!artworkResultActivity.getState().keepOpen) {
            artworkResultActivity.finish();
        }
        return Unit.INSTANCE;
    }
}
