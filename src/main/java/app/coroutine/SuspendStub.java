package app.coroutine;

import app.common.AppUtils;
import n6.ContinuationBase;

public final class SuspendStub extends ContinuationBase {
   /**
    * Checks result first, then returns it unchanged.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      AppUtils.checkResult(result);
      return result;
   }

   protected SuspendStub() {
      super(null);
   }
}
