// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda (kotlin-stdlib, internal there): the
// base of a compiled suspend lambda, which the app's decompiled coroutine bodies extend under this
// name. Like the stdlib's it is a ContinuationImpl with an arity, so a body runs as the suspend
// lambda it was (create, then invokeSuspend); it leaves out the stdlib's FunctionBase<Object>,
// which would clash with the raw Function2 the decompiled subclasses declare.
package n6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class SuspendLambda extends ContinuationImpl {
    private final int arity;

    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
