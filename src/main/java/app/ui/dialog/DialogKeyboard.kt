package app.ui.dialog

import android.view.WindowManager
import androidx.fragment.app.DialogFragment

/** The dialog's window lets the keyboard show with the dialog, so a field the dialog focuses opens it. */
fun requestFocusAndShowKeyboardOnDialogShow(dialogFragment: DialogFragment) {
    dialogFragment.dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}

/** A small dialog with [text] (a filter's description), closed by its button. */
fun androidx.fragment.app.Fragment.tooltipDialog(text: String) {
    android.app.AlertDialog.Builder(requireContext()).setMessage(text).setPositiveButton(android.R.string.ok, null).show()
}
