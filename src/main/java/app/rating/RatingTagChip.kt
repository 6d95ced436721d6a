/*
 * Material chip that holds an order rating reason and shows the matching text, because setting
 * ratingTagType both stores the reason and updates the label.
 */
package app.rating

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.chip.Chip
import ru.teldevex.petshop.R
import ru.teldevex.petshop.network.models.type.OrderRatingReasonType

/**
 * Чип с тегом причины оценки заказа [OrderRatingReasonType].
 */
class RatingTagChip(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : Chip(context, attrs, defStyle) {

    /**
     * Read back by RatingTagFunctions index 0 when the checked reasons are collected, and stays
     * null until it is assigned.
     */
    var ratingTagType: OrderRatingReasonType? = null
        set(value) {
            field = value
            // Assigning null clears the stored reason but leaves the previous label text in place.
            value?.let {
                // The when has no else branch, so each reason constant must map to a string here,
                // and a new constant without a branch would not compile.
                setText(
                    when (value) {
                        OrderRatingReasonType.GOOD_ASSORTMENT -> R.string.rating_view_tag_good_assortment
                        OrderRatingReasonType.GOOD_DELIVERY -> R.string.rating_view_tag_good_delivery
                        OrderRatingReasonType.GOOD_PRICE -> R.string.rating_view_tag_good_price
                        OrderRatingReasonType.GOOD_APP_INTERFACE -> R.string.rating_view_tag_good_interface
                        OrderRatingReasonType.GREAT_SERVICE -> R.string.rating_view_tag_great_service
                        OrderRatingReasonType.POLITE_COURIER -> R.string.rating_view_tag_polite_courier
                        OrderRatingReasonType.BAD_APP_INTERFACE -> R.string.rating_view_tag_bad_interface
                        OrderRatingReasonType.BAD_SERVICE -> R.string.rating_view_tag_bad_service
                        OrderRatingReasonType.LATE_DELIVERY -> R.string.rating_view_tag_late_delivery
                        OrderRatingReasonType.BAD_PRICE -> R.string.rating_view_tag_bad_price
                        OrderRatingReasonType.POOR_ASSORTMENT -> R.string.rating_view_tag_poor_assortment
                        OrderRatingReasonType.RUDE_COURIER -> R.string.rating_view_tag_rude_courier
                    }
                )
            }
        }
}
