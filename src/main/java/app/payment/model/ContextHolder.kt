/*
 * Carries an Android Context inside a plain holder so it can be passed around as one value.
 */
package app.payment.model

import android.content.Context

internal class ContextHolder(val context: Context)
