/*
 * Dispatches one callback by id to one of five actions, casting the argument and stored item as
 * that branch needs. The actions are: opening pickup info on the stores screen, tracking a size's
 * height in an offset, tagging a cart button for tests, replacing the delivery entry of an order
 * form, or forwarding a checkout item click to a choice sheet's view model.
 */
package app.screen3

import app.cart3.DeliveryType2
import app.pickup4.OrderPickupInfo
import checkout.adapter.CheckoutItem
import formitems.OrderFormItem
import cart.sheet.ChoiceAction
import cart.sheet.ChoiceBottomSheet
import cart.sheet.OrderDataChoiceViewModel
import orderform2.OrderFormViewModel
import runtime.MutableValue
import semantics.SemanticsPropertyReceiver
import semantics.testTag
import unit.PixelOffset
import unit.PixelSize
import util.replace

class ItemActionHandler(
  private val id: Int,
  private val item: Any,
) : (Any) -> Any? {
  override fun invoke(p0: Any): Any? {
    val self = this
    when (id) {
      0 -> {
        val pickupInfo = p0 as OrderPickupInfo
        self.item as StoresFragment
        self.item.viewModel.handleAction(
          StoresEvent.OpenPickupInfo(pickupInfo.id, self.item.s())
        )
        return Unit
      }
      1 -> {
        val size = p0 as PixelSize
        self.item as MutableValue<PixelOffset>
        // Only y changes: an offset (x=4, y=0) and a size of height 30 give (4, 30).
        self.item.value = self.item.value.copy(y = size.height)
        return Unit
      }
      2 -> {
        val properties = p0 as SemanticsPropertyReceiver
        // item is compared here, not cast, so any value other than BASE gets the express tag.
        if (self.item == DeliveryType2.BASE) {
          properties.testTag = "add_to_cart_button"
        } else {
          properties.testTag = "add_to_express_cart_button"
        }
        return Unit
      }
      3 -> {
        val state = p0 as OrderFormItem.Delivery
        self.item as OrderFormViewModel
        // Only the first Delivery entry is replaced; with none present the form state stays as it
        // is.
        val existing = self.item.getContent().items.filterIsInstance<OrderFormItem.Delivery>().firstOrNull()
        if (existing == null) {
          return Unit
        }
        self.item.stateFlow.setValue(
          self.item.getContent().copy(
            items = self.item.getContent().items.replace(existing, state)
          )
        )
        return Unit
      }
      else -> {
        val clickedItem = p0 as CheckoutItem
        // The view model is read from the delegate on each click and cast to
        // OrderDataChoiceViewModel.
        val viewModel = (self.item as ChoiceBottomSheet).viewModelDelegate.value
          as OrderDataChoiceViewModel
        viewModel.handleAction(ChoiceAction.ItemClick(clickedItem))
        return Unit
      }
    }
  }
}
