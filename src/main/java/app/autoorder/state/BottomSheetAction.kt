package app.autoorder.state

/** What the save-changes sheet held back and runs again once the changes are discarded. */
enum class BottomSheetAction {
    PULL_TO_REFRESH
}
