/*
 * Wraps a LoginRepository in a single read-only property named content.
 */
package app.model2

import app.auth.LoginRepository

internal class ContentHolder(
    val content: LoginRepository,
)
