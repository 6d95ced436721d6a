package app.ui.view

import app.dialog.BaseBottomSheetFragment

/** The sheets' visibility flag (BaseScreenViewModel's showLoading/hideLoading, ObserverSwitch kind 0) applied to their dialog. */
object ViewVisibilityUtils {

    /** true shows the sheet's dialog again, false hides it; null leaves it as it is. */
    @JvmStatic
    fun applyVisibility(sheet: BaseBottomSheetFragment, visible: Boolean?) {
        when (visible) {
            true -> sheet.dialog?.show()
            false -> sheet.dialog?.hide()
            null -> Unit
        }
    }
}
