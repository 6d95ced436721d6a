/*
 * Calls onItemClick with the captured item when invoked; DropdownItems remembers one per item as
 * the radio button's onClick.
 */
package app.dropdown

import app.autoorder.state.PaymentValue

class ItemClickAction(
    private val onItemClick: (PaymentValue) -> Unit,
    private val item: PaymentValue,
) : () -> Unit {
    override fun invoke() {
        onItemClick(item)
    }
}
