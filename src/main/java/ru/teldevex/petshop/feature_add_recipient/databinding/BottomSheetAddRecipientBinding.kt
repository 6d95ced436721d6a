/*
 * Holds the add-recipient sheet's views, each found by id under the view given to bind.
 * findViewById takes its view type from the matching constructor parameter, so a view of a
 * different type under one of these ids fails with ClassCastException.
 */
package ru.teldevex.petshop.feature_add_recipient.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.teldevex.petshop.core_ui.BaseButton
import ru.teldevex.petshop.core_ui.input_views.TextInputView
import ru.teldevex.petshop.feature_profile.R

/** ViewBinding of bottom_sheet_add_recipient (written by hand in the generated form): only the views AddRecipientBottomSheet binds. */
class BottomSheetAddRecipientBinding(
    private val rootView: View, val scrollContainer: View, val title: TextView, val nameInput: TextInputView, val lastNameInput: TextInputView,
    val phoneInput: TextInputView, val emailInput: TextInputView, val deleteText: TextView, val saveButton: BaseButton,
) : ViewBinding {
    /**
     * Returns the view that bind was given, not a child found by id.
     */
    override fun getRoot() = rootView

    companion object {
        /**
         * The ids come from feature_profile's R, although this class sits in the add-recipient
         * package.
         */
        fun bind(view: View) = BottomSheetAddRecipientBinding(view, view.findViewById(R.id.scrollContainer), view.findViewById(R.id.title),
            view.findViewById(R.id.nameInput), view.findViewById(R.id.lastNameInput), view.findViewById(R.id.phoneInput),
            view.findViewById(R.id.emailInput), view.findViewById(R.id.deleteText), view.findViewById(R.id.saveButton))
    }
}
