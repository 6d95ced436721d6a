package app.autoorder.state

/** What the auto-order screen's bottom sheet asks: to save the changes, to stop or to delete the auto-order. */
enum class BottomSheetType {
    IS_SAVE_CHANGES,
    STOP_AUTO_ORDER,
    DELETE_AUTO_ORDER
}
