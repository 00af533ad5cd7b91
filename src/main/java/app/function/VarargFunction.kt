package app.function

import kotlin.SinceKotlin
import kotlin.jvm.internal.FunctionBase

/**
 * A function that takes a variable number of arguments.
 */
@SinceKotlin("1.3")
interface VarargFunction<out R> : Function<R>, FunctionBase<R> {

    /**
     * Inherited from FunctionBase; implementations must supply the reported parameter count.
     */
    override val arity: Int

    /**
     * Calls this function passing the specified [args] as arguments.
     */
    fun invokeVarargs(vararg args: Any?): R

}
