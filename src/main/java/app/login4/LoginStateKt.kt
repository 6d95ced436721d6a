/*
 * Casts a login state to its content case, returning null for an error state.
 */
package app.login4

fun LoginState.asContent(): LoginState.Content? {
  return this as? LoginState.Content
}
