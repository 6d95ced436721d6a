/*
 * Small layout, view, text and range-check helpers, plus a card-padding updater.
 * joinToStringWithTransform and placeDefault let bits of a mask switch their arguments to
 * defaults. toIntExact, verifyFieldValue and verifyFieldValueRange throw on out-of-range input
 * instead of returning anything. PickupPlacemarkUtils.updateCardPadding first copies the given
 * radius and the CardView's flags into the CardViewState read through getCardContent, then hands
 * the holder paddings computed from that state.
 */
package ui.map.clusters

import android.view.View
import androidx.cardview.widget.CardView
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerHoverIconModifierElement
import app.nav.args.CheckoutPayload
import app.nav.args.OrderChoiceType
import app.pickup4.OrderPickupInfo
import cardview.CardViewHolder
import cardview.CardViewMath
import cardview.CardViewState
import com.yandex.mapkit.geometry.Point
import datetime.DateField
import datetime.FieldTypes
import helpers.DividerHelper
import org.joda.time.IllegalFieldValueException
import pickupstatus.PickupStatusFormatter
import placement.PlaceableGroup
import placement.Placer
import pointer.HoverIcon
import sizing.FixedSize
import sizing.SizeDefaults
import transform.ItemTransform
import viewtag.ViewTagHolder
import kotlin.math.ceil


// bit 1 of mask selects the default separator, bit 0x20 drops the transform
fun joinToStringWithTransform(list: List<*>, separator: String, transform: ItemTransform?, mask: Int): String {
    // With mask 1 the separator argument is ignored and items join with ", ". With mask 0x21 the
    // transform is dropped as well.
    val activeSeparator = if ((mask and 1) != 0) ", " else separator
    val activeTransform = if ((mask and 0x20) != 0) null else transform
    val builder = StringBuilder()
    builder.append("")
    var count = 0
    for (index in 0 until list.size) {
        val item = list[index]
        count++
        if (count > 1) {
            builder.append(activeSeparator)
        }
        if (activeTransform != null) {
            // The transform's result is cast to CharSequence, so a transform that returns any
            // other type throws ClassCastException.
            builder.append(activeTransform.invoke(item) as CharSequence)
        } else if (item == null || item is CharSequence) {
            // A null item is appended by StringBuilder as the text "null".
            builder.append(item as CharSequence?)
        } else if (item is Char) {
            builder.append(item)
        } else {
            builder.append(item.toString())
        }
    }
    builder.append("")
    return builder.toString()
}

fun getCardContent(holder: CardViewHolder): CardViewState {
    return (holder as CardView.a).a as CardViewState
}

fun getOrCreateTagHolder(view: View): ViewTagHolder {
    // The holder is created once per view and stored under this tag, so later calls return the
    // same instance.
    var tagHolder = view.getTag(2131297072) as ViewTagHolder?
    if (tagHolder == null) {
        tagHolder = ViewTagHolder()
        view.setTag(2131297072, tagHolder)
    }
    return tagHolder
}

// bit 2 of mask replaces the offset with 0
fun placeDefault(placer: Placer, item: PlaceableGroup.Item, offset: Float, mask: Int) {
    // With mask 2 the given offset is replaced by 0f, so offset 12f becomes 0f.
    placer.place(item, if ((mask and 2) != 0) 0f else offset, 0)
}

fun fixedSize(scale: Float): FixedSize {
    // touches SizeDefaults before the size is created
    SizeDefaults.defaultFlags
    return FixedSize(scale)
}

fun addHoverIcon(modifier: Modifier, pointerIcon: HoverIcon): Modifier {
    return modifier.then(PointerHoverIconModifierElement(pointerIcon, false))
}

fun toIntExact(value: Long): Int {
    // Both bounds are inclusive (Int.MIN_VALUE through Int.MAX_VALUE). 2147483648L falls outside
    // and throws ArithmeticException.
    if (value >= -2147483648L && value <= 2147483647L) {
        return value.toInt()
    }
    throw ArithmeticException(DividerHelper.format(value, "Value cannot fit in an int: "))
}

fun verifyFieldValue(field: DateField, value: Int, lower: Int, upper: Int) {
    // Both bounds are inclusive: value 12 with lower 1 and upper 12 passes, and 13 throws.
    if (value < lower || value > upper) {
        throw IllegalFieldValueException(field.fieldType(), value, lower, upper)
    }
}

fun verifyFieldValueRange(fieldType: FieldTypes.FieldType, value: Int, lower: Int, upper: Int) {
    if (value < lower || value > upper) {
        throw IllegalFieldValueException(fieldType, value, lower, upper)
    }
}

class PickupPlacemarkUtils {
    fun updateCardPadding(cardViewHolder: CardViewHolder, radius: Float) {
        val state = getCardContent(cardViewHolder)
        val delegate = cardViewHolder as CardView.a
        val useCompatPadding = delegate.`this$0`.useCompatPadding
        val cardView = delegate.`this$0`
        val cornerOverlap = cardView.preventCornerOverlap

        // The state is changed and redrawn only when the radius or either flag differs, so a
        // repeat call with the same values causes no bounds update or invalidation.
        if (radius != state.cornerRadius
            || state.useCompatPadding != useCompatPadding
            || state.preventCornerOverlap != cornerOverlap
        ) {
            state.cornerRadius = radius
            state.useCompatPadding = useCompatPadding
            state.preventCornerOverlap = cornerOverlap
            state.updateBounds(null)
            state.invalidateSelf()
        }

        if (!cardView.useCompatPadding) {
            // Without compat padding the holder gets all-zero paddings.
            delegate.a(0, 0, 0, 0)
        } else {
            // Radius and elevation are read back from the state after the update above, so the new
            // radius is the one used.
            val radius2 = getCardContent(cardViewHolder).cornerRadius
            val elevation = getCardContent(cardViewHolder).maxElevation
            // Paddings are rounded up so a fractional inset is never cut short: 4.2 becomes 5.
            val horizontalPadding = ceil(CardViewMath.horizontalPadding(radius2, elevation, cardView.preventCornerOverlap)).toInt()
            val verticalPadding = ceil(CardViewMath.verticalPadding(radius2, elevation, cardView.preventCornerOverlap)).toInt()

            delegate.a(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        }
    }
}
