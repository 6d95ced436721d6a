/*
 * Models the rows of the checkout list as a closed set of cases, so the adapters and the diff
 * callback can match on them exhaustively. Only address, recipient and courier rows carry a real
 * selection flag; AddButton always reports false.
 */
package checkout.adapter

import app.nav.args.OrderChoiceType
import app.profile.ProfileAddress
import app.profile.ProfileRecipient
import checkout.model.CourierDelivery

sealed class CheckoutItem {
    open val isSelected: Boolean get() = false

    data class AddressItem(override val isSelected: Boolean, val address: ProfileAddress) : CheckoutItem()

    data class RecipientItem(val recipient: ProfileRecipient, override val isSelected: Boolean) : CheckoutItem() {
        /**
         * Stays consistent with the generated equals, which still compares both recipient and
         * isSelected.
         */
        override fun hashCode() = isSelected.hashCode() * 31 + recipient.hashCode()

        override fun toString() = "RecipientItem(isSelected=$isSelected, recipient=$recipient)"
    }

    data class CourierItem(override val isSelected: Boolean, val delivery: CourierDelivery) : CheckoutItem()

    data class AddButton(val type: OrderChoiceType) : CheckoutItem()
}
