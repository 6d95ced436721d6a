/*
 * Kotlin function type that also reports its number of parameters.
 */
package kotlin.jvm.internal

import N7.KFunction

internal interface FunctionWithArity<out R> : KFunction<R> {
    val arity: Int
}
