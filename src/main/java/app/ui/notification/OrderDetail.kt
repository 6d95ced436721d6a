package app.ui.notification

import androidx.annotation.DrawableRes

/**
 * One row of order details; the icon comes from either a url or a drawable resource.
 */
data class OrderDetail(
    val title: CharSequence,
    val iconUrl: String? = null,
    @DrawableRes val iconRes: Int? = null,
    val subtitle: CharSequence? = null,
    val isSubtitleClickable: Boolean = false,
    val hasDeliveryCost: Boolean? = null,
)
