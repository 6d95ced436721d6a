/*
 * Stateless, independent helpers: null-aware equality, choosing an order choice type from a
 * payload, overflow-checked Long arithmetic, and turning pickup records into placemark items.
 */
package ui.map.clusters

import app.nav.args.CheckoutPayload
import app.nav.args.OrderChoiceType
import app.pickup4.OrderPickupInfo
import com.yandex.mapkit.geometry.Point
import pickupstatus.PickupStatusFormatter

/**
 * Two nulls are equal through the identity check, and one null never equals a non-null value.
 */
fun equalsNullable(a: Any?, b: Any?): Boolean {
    if (a === b) {
        return true
    }
    if (a != null && b != null) {
        return a == b
    }
    return false
}

/**
 * Fields are checked in the order items, options, extras, and the first non-null one wins. A
 * payload with both items and options therefore yields ADDRESS.
 */
fun CheckoutPayload.resolveChoiceType(): OrderChoiceType {
    return if (items != null) {
        OrderChoiceType.ADDRESS
    } else if (options != null) {
        OrderChoiceType.RECIPIENT
    } else if (extras != null) {
        OrderChoiceType.COURIER
    } else {
        throw IllegalStateException("Invalid arguments for OrderDataChoiceBottomSheet")
    }
}

fun addExact(x: Long, y: Long): Long {
    val result = x + y
    // Overflow needs x and y to share a sign while the result's sign differs. For example,
    // Long.MAX_VALUE + 1 wraps negative and throws.
    if ((x xor result) >= 0L || (x xor y) < 0L) return result
    throw ArithmeticException("The calculation caused an overflow: $x + $y")
}

fun subtractExact(x: Long, y: Long): Long {
    val result = x - y
    // Subtraction overflows only when x and y differ in sign and the result's sign differs from x.
    if ((x xor result) >= 0L || (x xor y) >= 0L) return result
    throw ArithmeticException("The calculation caused an overflow: $x - $y")
}

fun List<OrderPickupInfo>.toPickupItems(): ArrayList<PickupPlacemarkItem> {
    val arrayList = ArrayList<PickupPlacemarkItem>()
    for (pickup in this) {
        val coordinates = PickupStatusFormatter.coordinates(pickup)
        // Pickups without coordinates are skipped, so the result can be shorter than the input.
        // Missing flags become false.
        val orNull = if (coordinates != null) {
            PickupPlacemarkItem(
                Point(coordinates.latitude, coordinates.longitude),
                pickup.id,
                pickup.hasGrooming ?: false,
                pickup.carrier,
                pickup.hasVetCabinet ?: false,
                pickup.vetLicense ?: false,
                pickup.tariff
            )
        } else {
            null
        }
        if (orNull != null) {
            arrayList.add(orNull)
        }
    }
    return arrayList
}
