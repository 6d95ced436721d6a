/*
 * Also a zero-argument function returning T, the same shape as ValueFlow.
 */
package app.intent

interface ValueStream<out T>: Function0<T>
