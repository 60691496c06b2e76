/*
 * Coroutine body that shows step 3 of the artwork result screen through
 * ArtworkResultActivity.showStep, in a single run that never suspends.
 */
package app.callbacks;

import ai.art.image.photo.generator.views.activities.ArtworkResultActivity;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import n6.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ArtworkResultStep3 extends SuspendLambda implements Function2 {
    public final ArtworkResultActivity activity;

    public ArtworkResultStep3(ArtworkResultActivity artworkResultActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = artworkResultActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Returns a new instance for the given continuation that holds the same activity. The
        // value argument plays no part.
        return new ArtworkResultStep3(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ArtworkResultStep3 artworkResultStep3 = (ArtworkResultStep3) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        artworkResultStep3.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure carried by the result is thrown here, so step 3 is never shown for a failed
        // resume.
        ResultKt.throwOnFailure(result);
        ArtworkResultActivity.showStep(this.activity, 3);
        return Unit.INSTANCE;
    }
}
