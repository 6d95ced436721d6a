/*
 * Wraps a lambda as a Function1 class, passing each value straight through.
 */
package app.catalog

class ActionMapper<T : Any, R>(
    private val action: (T) -> R
) : kotlin.jvm.functions.Function1<T, R> {

    override fun invoke(value: T): R {
        return action.invoke(value)
    }
}
