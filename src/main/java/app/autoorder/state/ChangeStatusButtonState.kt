/*
 * Button state pairing an auto-order status with a loading flag; defaults to STOP_AUTO_ORDER, not
 * loading.
 */
package app.autoorder.state

data class ChangeStatusButtonState(
    val type: AutoOrderStatus = AutoOrderStatus.STOP_AUTO_ORDER,
    val isLoading: Boolean = false
)
