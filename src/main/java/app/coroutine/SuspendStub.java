/*
 * Bare Kotlin continuation with a null completion: invokeSuspend rethrows a failed result and
 * otherwise returns it unchanged.
 */
package app.coroutine;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStub extends ContinuationImpl {
   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      return result;
   }

   protected SuspendStub() {
      super(null);
   }
}
