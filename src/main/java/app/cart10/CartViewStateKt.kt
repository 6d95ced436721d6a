/*
 * Reads the suggestion grid from Content or EmptyContent; Loading and Error give null.
 */
package app.cart10

import app.suggest.SuggestGridState

internal fun CartViewState.findSuggestGridState(): SuggestGridState? {
    (this as? CartViewState.Content)?.suggestGridState?.let { return it }
    (this as? CartViewState.EmptyContent)?.let { return it.suggestGridState }
    return null
}
