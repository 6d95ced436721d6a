package dialogs

import android.app.Dialog
import android.view.View

/** Measures taken on a shown dialog. */
object DialogUtils {
    /**
     * The height of a bottom sheet dialog's sheet (material's design_bottom_sheet): a snackbar shown
     * over the dialog keeps this margin from the bottom so that it stays above the sheet; null for
     * other dialogs.
     */
    fun getBottomMargin(dialog: Dialog): Int? =
        dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.height
}
