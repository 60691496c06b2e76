/*
 * A two-argument suspend lambda that logs an error for a failed remote config fetch, with the
 * String it was invoked with appended to the message. invoke builds a fresh instance through
 * create, which stores that String in key, and then runs invokeSuspend at once. The body never
 * suspends and returns Unit when it completes.
 */
package app.config;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FetchErrorLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object key;

    public FetchErrorLogger(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation<?> continuation) {
        FetchErrorLogger fetchErrorLogger = new FetchErrorLogger(2, continuation);
        fetchErrorLogger.key = obj;
        return fetchErrorLogger;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        // A first argument that is not a String fails this cast with ClassCastException before
        // anything is logged.
        return ((FetchErrorLogger) create((String) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if $result carries a failure, so nothing is logged in that case.
        ResultKt.throwOnFailure($result);
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + ((String) this.key));
        return Unit.INSTANCE;
    }
}
