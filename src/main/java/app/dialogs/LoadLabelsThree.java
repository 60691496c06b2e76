/*
 * Coroutine body that reads one label list from the map and binds it to the host
 * SubscriptionFragment. invoke creates a new instance for the continuation and calls invokeSuspend
 * on it at once; nothing suspends and Unit is returned.
 */
package app.dialogs;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;
import java.util.Map;

public final class LoadLabelsThree extends SuspendLambda implements Function2<Object, Object, Object> {
	public final Map labels;
	public final SubscriptionFragment host;

	public LoadLabelsThree(Map labels, SubscriptionFragment host, final Continuation continuation) {
		super(2, continuation);
		this.labels = labels;
		this.host = host;
	}

	@Override
	public final Continuation create(final Object value, final Continuation continuation) {
		return new LoadLabelsThree(this.labels, this.host, continuation);
	}

	@Override
	public final Object invoke(final Object scope, final Object continuation) {
		// The new instance carries the same map and fragment, so repeated invocations do not share
		// a coroutine object.
		LoadLabelsThree task = (LoadLabelsThree)this.create((CoroutineScope)scope, (Continuation)continuation);
		Unit unit = Unit.INSTANCE;
		task.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failure result is rethrown before the map is read.
		ResultKt.throwOnFailure(result);
		final SubscriptionFragment fragment = this.host;
		final String key = fragment.getString(2131886441);
		final Map labels = this.labels;
		final List items = (List)labels.get(key);
		// The bound list is looked up under the second string resource; when that key is absent,
		// bindLabels gets null.
		SubscriptionFragment.bindLabels(fragment, (List)labels.get(fragment.getString(2131886442)));
		return Unit.INSTANCE;
	}
}
