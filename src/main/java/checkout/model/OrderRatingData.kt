/*
 * Bundles a star count, an optional comment and a list of reason tags into one value.
 */
package checkout.model

import ru.teldevex.petshop.network.models.type.OrderRatingReasonType

data class OrderRatingData(val starsCount: Int, val comment: String?, val reasonTags: List<OrderRatingReasonType>)
