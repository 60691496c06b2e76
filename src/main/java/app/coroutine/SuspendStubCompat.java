package app.coroutine;

import app.common.AppUtils;
import n6.SuspendContinuation;

public final class SuspendStubCompat extends SuspendContinuation {
	/**
	 * Checks resultHolder first, then returns it unchanged.
	 */
	@Override
	public final Object invokeSuspend(final Object resultHolder) {
		AppUtils.checkResult(resultHolder);
		return resultHolder;
	}

	protected SuspendStubCompat() {
		super(null);
	}

}
