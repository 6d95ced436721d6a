/*
 * Registers the action as the view's click listener, replacing any listener set before.
 */
package app.ui.clicks

import android.view.View

fun View.clicks(action: () -> Unit) = setOnClickListener { action() }
