/*
 * A one-argument function from P to R, contravariant in P.
 */
package app.intent

interface ParamMapper<in P, out R>: Function1<P, R>
