/*
 * Gives a state as Content, or null for any other state.
 */
package app.login5

val FormState.content: FormState.Content? get() = this as? FormState.Content
