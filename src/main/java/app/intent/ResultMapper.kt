/*
 * Same shape as ParamMapper: a one-argument function from P to R.
 */
package app.intent

interface ResultMapper<in P, out R>: Function1<P, R>
