/*
 * The same lambda base as h_2, but built on c_2 so it gets context and interception, with the
 * caller supplying the arity.
 */
package n6

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class i(override val arity: Int, completion: Continuation<Any?>?) : c_2(completion), FunctionBase<Any?> {

    override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this) // this is lambda
        else
            super.toString() // this is continuation
}
