/*
 * Function object whose arity picks the job: filling a LazyListScope with slider items or with
 * cart items, testing an order-form index against the items at and after it, or showing navigation
 * with call arguments. Each branch casts p1, captured and captured2 to its own types, so a
 * mismatched pairing throws ClassCastException.
 */
package components.suggestions

import androidx.compose.foundation.lazy.LazyListScope
import androidx.fragment.app.h_2
import app.callcenter.CallCityArgs
import app.cart.DeliveryType
import pickup.ItemContent
import pickup.ItemGetter
import app.checkout.OrderFormAdapter
import app.checkout.OrderFormItem
import common.CartItemList
import app.suggest.SuggestSliderCallbacks
import app.suggest.SuggestSliderState
import orderform2.OrderFormFragment
import ralvefen.RalveFenViewModel

class LazyRowLambda(private val captured: Any?, private val arity: Int, private val captured2: Any?) :
    (Any) -> Any? {

    override fun invoke(p1: Any): Any? = when (arity) {
        0 -> {
            val c = p1 as LazyListScope
            val items = (captured as SuggestSliderState).items
            // Each slider item's key field becomes its list key, and Compose requires these keys
            // to be unique within the list.
            val keyOf = ToolbarTagLambda(0)
            c.items(
                count = items.size,
                key = SliderItemKey(keyOf, items),
                contentType = SliderItemContentType(NullIndexMapper.instance, items),
                itemContent = SuggestItemContent(
                    items = items,
                    callbacks = captured2 as SuggestSliderCallbacks,
                ),
            )
        }
        1 -> {
            val c = p1 as LazyListScope
            val list = captured as List<*>
            val cartItemList = CartItemList(list)
            // A null key makes cart rows keyed by position, so row state follows the index, not
            // the item, when the list changes.
            c.items(
                count = list.size,
                key = null,
                contentType = ItemGetter(cartItemList),
                itemContent = ItemContent(
                    cartItemList,
                    captured2 as (Any?) -> Unit,
                ),
            )
        }
        2 -> {
            val index = p1 as Int
            val fragment = captured as OrderFormFragment
            val adapter = fragment.adapterDelegate.getValue(fragment, OrderFormFragment.delegates[1]) as OrderFormAdapter
            val items = adapter.items
            // getOrNull gives null past either end, and null is never an OrdersTimelineItem, so a
            // ContactItem at the last index yields true.
            val first = items.getOrNull(index)
            val second = items.getOrNull(index + 1)
            val deliveryType = captured2 as DeliveryType
            // BASE checks only the item at index; other delivery types also return true when the
            // next item is a CartReceiptItem. For example, index 0 of [DeliveryItem] is true under
            // both, while an index just before a CartReceiptItem is true only outside BASE.
            if (deliveryType == DeliveryType.BASE) {
                first is OrderFormItem.DeliveryItem ||
                    first is OrderFormItem.DeliveryFormItem ||
                    (first is OrderFormItem.ContactItem && second !is OrderFormItem.OrdersTimelineItem)
            } else {
                second is OrderFormItem.CartReceiptItem ||
                    first is OrderFormItem.DeliveryItem ||
                    first is OrderFormItem.DeliveryFormItem ||
                    (first is OrderFormItem.ContactItem && second !is OrderFormItem.OrdersTimelineItem)
            }
        }
        else -> {
            val args = p1 as CallCityArgs
            val viewModel = captured as RalveFenViewModel
            viewModel.navigator.show(captured2 as h_2, args)
        }
    }
}
