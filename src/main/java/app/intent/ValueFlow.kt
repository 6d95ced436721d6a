/*
 * A zero-argument function that returns a value of type T when invoked.
 */
package app.intent

interface ValueFlow<out T>: Function0<T>
