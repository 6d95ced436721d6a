/*
 * Immutable display state for a delivery-type button, including optional blockers; withSelected
 * rebuilds it with only isSelected changed.
 */
package app.order3

import checkout.model.OrderBlocker as OrderFormItem

data class DeliveryTypeButtonState(val isVisible: Boolean, val isAvailable: Boolean, val isSelected: Boolean, val isFullWidth: Boolean, val subtitleText: String, val blockers: List<OrderFormItem>?) {
    companion object {
        /**
         * Exposed to Java as a static method.
         */
        @JvmStatic
        fun withSelected(state: DeliveryTypeButtonState, isSelected: Boolean) = DeliveryTypeButtonState(state.isVisible, state.isAvailable, isSelected, state.isFullWidth, state.subtitleText, state.blockers)
    }
}
