/*
 * Helpers that fill an analytics ParamsBuilder: an optional string put, and the cart-take fields
 * turned into AnalyticsParams.
 */
package analyticsext

import app.analytics.AnalyticsParams
import app.analytics.ParamsBuilder
import events.CartTakeParams

/** Puts the value under the key only when there is one. */
fun ParamsBuilder.putIfNotNull(key: String, value: String?) {
    if (value != null) putString(key, value)
}

/**
 * putInt takes the value before the key, while putString and putBoolean take the key first.
 */
fun CartTakeParams.toAnalyticsParams(): AnalyticsParams = ParamsBuilder().apply {
    putInt(productId, "productId")
    putBoolean("isAuthorized", isAuthorized)
    putBoolean("isAvailable", isAvailable)
    putString("cartType", cartType)
    putInt(position, "position")
    putString("categoryName", categoryName)
}.build()
