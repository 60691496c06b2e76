/*
 * Coroutine body that shows steps 1, 2, 3 and 4 of the artwork result screen, in that order, in
 * one run that never suspends.
 */
package app.callbacks;

import ai.art.image.photo.generator.views.activities.ArtworkResultActivity;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import n6.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ArtworkResultAllSteps extends SuspendLambda implements Function2 {
    public final ArtworkResultActivity activity;

    public ArtworkResultAllSteps(ArtworkResultActivity artworkResultActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = artworkResultActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ArtworkResultAllSteps(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body once on a new instance and returns Unit. The body has no suspending call,
        // so its own return value is always Unit as well.
        ArtworkResultAllSteps artworkResultAllSteps = (ArtworkResultAllSteps) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        artworkResultAllSteps.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result holds a failure, so no step is shown in that case.
        ResultKt.throwOnFailure(result);
        ArtworkResultActivity artworkResultActivity = this.activity;
        ArtworkResultActivity.showStep(artworkResultActivity, 1);
        ArtworkResultActivity.showStep(artworkResultActivity, 2);
        ArtworkResultActivity.showStep(artworkResultActivity, 3);
        ArtworkResultActivity.showStep(artworkResultActivity, 4);
        return Unit.INSTANCE;
    }
}
