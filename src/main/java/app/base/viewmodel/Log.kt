package app.base.viewmodel

import timber.log.Timber

/**
 * Logs an error message of the view-model layer.
 */
fun logE(message: String) {
    Timber.e(message)
}
