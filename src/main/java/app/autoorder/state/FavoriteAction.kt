package app.autoorder.state

/** The auto-order screen's floating (main) button: save the changes, pay the upcoming order or resume the auto-order. */
data class FavoriteAction(
    val type: ChangeStatusButtonState = ChangeStatusButtonState.Save,
    val isEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val totalPrice: Int = 0,
    val deliveriesCount: Int = 0
) {
    enum class ChangeStatusButtonState { Save, Pay, Resume }
}
