/*
 * The same pass-through for a restricted continuation: invokeSuspend rethrows a failure and
 * otherwise hands back the value unchanged, with a null completion.
 */
package app.coroutine;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

public final class SuspendStubCompat extends RestrictedContinuationImpl {
	@Override
	public final Object invokeSuspend(final Object resultHolder) {
		ResultKt.throwOnFailure(resultHolder);
		return resultHolder;
	}

	protected SuspendStubCompat() {
		super(null);
	}

}
