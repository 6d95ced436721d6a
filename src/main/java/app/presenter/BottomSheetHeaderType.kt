package app.presenter

/**
 * Which button a sheet's header shows: CLOSE keeps the close text, ACTION and CANCEL show a cancel text.
 */
enum class BottomSheetHeaderType {
    ACTION,
    CANCEL,
    CLOSE,
}
