package app.filters.views

import androidx.core.view.isVisible
import ru.teldevex.petshop.core_ui.databinding.TopCancelBottomSheetBinding

/** The sheet's top bar shows its close text (the reset text shows too; the sheet wires both). */
fun TopCancelBottomSheetBinding.renderCloseButton() {
    cancelText.isVisible = true
    resetText.isVisible = true
}
