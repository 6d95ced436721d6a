/*
 * Casts a state to Content, giving null for any other state.
 */
package app.login.state

fun LoginState.asContent() = this as? LoginState.Content
