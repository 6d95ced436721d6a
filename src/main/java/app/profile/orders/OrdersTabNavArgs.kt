package app.profile.orders

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import checkout.model.UpcomingOrder

/**
 * orders is a var with a null default, so it can be set after construction and is absent unless
 * given.
 */
@Parcelize
data class OrdersTabNavArgs(
    val type: OrdersTabType,
    val totalCount: Int,
    var orders: List<UpcomingOrder>? = null,
) : Parcelable

/** The tab fragment's spelling of its args. */
typealias OrdersTabArgs = OrdersTabNavArgs
