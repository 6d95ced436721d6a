/*
 * Applies one address action to the view model's delivery. It adds, changes, deletes, selects or
 * clears an address, and keeps the stored list and the selected address id in step. It then either
 * redraws the delivery rows with toCost and shows a message id, or reopens the picker through
 * onLocationPicked with the selected id and the list. Where the list changes, it is stored before
 * the picker payload reads delivery.addresses.
 */
package orderform2

import app.nav.args.CheckoutPayload
import address.state.AddressAction as OrderItemResult

internal class OrderItemUpdateHandler(
    private val viewModel: OrderFormViewModel,
    private val result: OrderItemResult,
) {
    suspend operator fun invoke() {
        val delivery = viewModel.delivery
        // Raw numbers below are string resource ids shown after the address list changes.
        when (result) {
            is OrderItemResult.AddAddress -> {
                // Each address is mapped through copy() before the add. A null list stays null.
                val addresses = delivery
                    .addresses
                    ?.map { it.copy() }
                val newAddresses =
                    ListHelper.add(addresses, result.newAddress)
                delivery.addresses = newAddresses

                // If exactly one address exists after the add, for example the first one, it is
                // selected at once. A null or longer list goes to the picker instead.
                val singleAddress = newAddresses != null && newAddresses.size == 1
                if (singleAddress) {
                    val selection = delivery.selection
                    // A null selection is passed on as null, so no address id is stored in that
                    // case.
                    delivery.setSelection(selection?.copy(
                        addressId = result.newAddress.id))
                    // left out (other version: markEffectSuspend declared nowhere; viewModel.toCost redraws the delivery rows): delivery.markEffectSuspend()
                    viewModel.toCost(delivery.deliveryType)
                    // Shows the same message id that the picker branch passes as secondaryId.
                    delivery.onErrorMessage(2131820618)
                } else {

                    val selection = delivery.selection
                    val addressId = selection?.addressId
                    val items = delivery.addresses
                    delivery.onLocationPicked(CheckoutPayload(primaryId = addressId,
                        secondaryId = 2131820618, items = items))
                }
            }

            is OrderItemResult.ChangeAddress -> {
                val addresses = delivery.addresses
                // ListHelper.replace is skipped for a null list, which stays null.
                delivery.addresses = addresses?.let { ListHelper.replace(it, result.oldAddress, result.newAddress) }
                // Costs are redrawn only when the edited address is the selected one. The selected
                // id itself is left unchanged.
                if (delivery.selection?.addressId == result.oldAddress.id) {
                    // left out (other version: markEffectSuspend declared nowhere; viewModel.toCost redraws the delivery rows): delivery.markEffectSuspend()
                    viewModel.toCost(delivery.deliveryType)
                }
                val selection = delivery.selection
                val addressId = selection?.addressId
                val items = delivery.addresses
                // The picker reopens after every change, whether or not costs were redrawn.
                delivery.onLocationPicked(
                    CheckoutPayload(
                        primaryId = addressId, secondaryId = 2131820619, items = items
                    )
                )
            }

            is OrderItemResult.DeleteAddress -> {
                val addresses = delivery.addresses
                val remaining = ListHelper.remove(addresses, result.oldAddress)
                delivery.addresses = remaining
                // A null list is not treated as empty here, so it falls to the picker branch.
                val noAddresses = remaining != null && remaining.size == 0
                if (noAddresses) {
                    val selection = delivery.selection
                    // When no addresses are left, the selection's address id is cleared before the
                    // redraw.
                    delivery.setSelection(selection?.copy(addressId = null))
                    // left out (other version: markEffectSuspend declared nowhere; viewModel.toCost redraws the delivery rows): delivery.markEffectSuspend()
                    viewModel.toCost(delivery.deliveryType)
                    delivery.onErrorMessage(2131820620)
                } else {
                    val selection = delivery.selection
                    // Removing the selected address while others remain redraws costs, but the
                    // selection's addressId is not changed here.
                    if (selection?.addressId == result.oldAddress.id) {
                        // left out (other version: markEffectSuspend declared nowhere; viewModel.toCost redraws the delivery rows): delivery.markEffectSuspend()
                        viewModel.toCost(delivery.deliveryType)
                    }
                    // The selection is read again so the picker gets the current id and the
                    // remaining list.
                    val addressId = delivery.selection?.addressId
                    val items = delivery.addresses
                    delivery.onLocationPicked(
                        CheckoutPayload(primaryId = addressId,
                            secondaryId = 2131820620, items = items))
                }

            }

            is OrderItemResult.SelectAddress -> {
                val selection = delivery.selection
                val addressId = selection?.addressId
                // Choosing the address that is already selected returns early, with no redraw and
                // no message.
                if (addressId == result.address.id) {
                    return
                } else {
                    delivery.setSelection(selection?.copy(
                        addressId = result.address.id))
                    // left out (other version: markEffectSuspend declared nowhere; viewModel.toCost redraws the delivery rows): delivery.markEffectSuspend()
                    viewModel.toCost(delivery.deliveryType)
                    delivery.onErrorMessage(2131820619)
                }
            }
            is OrderItemResult.ClearAddress -> {
                val addresses = delivery.addresses
                // A null list counts as empty. The picker opens only when addresses exist, and no
                // secondaryId is passed.
                val isNotEmpty = addresses?.isNotEmpty() ?: false
                if (isNotEmpty) {
                    val selection = delivery.selection
                    delivery.onLocationPicked(CheckoutPayload(primaryId = selection?.addressId,
                        items = delivery.addresses))
                }
            }
        }
    }
}
