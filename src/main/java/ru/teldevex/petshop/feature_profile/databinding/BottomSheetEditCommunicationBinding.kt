/*
 * Holds the contact-editing sheet's views: title and description texts, phone and e-mail inputs, a
 * get-code BaseButton and a help text. Each is found by id under the bound view.
 */
package ru.teldevex.petshop.feature_profile.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.teldevex.petshop.core_ui.BaseButton
import ru.teldevex.petshop.core_ui.input_views.TextInputView
import ru.teldevex.petshop.feature_profile.R

/** ViewBinding of bottom_sheet_edit_communication (declared nowhere; written by hand in the generated form, the views the sheet binds). */
class BottomSheetEditCommunicationBinding(
    private val rootView: View, val titleView: TextView, val descriptionText: TextView, val phoneInputView: TextInputView,
    val emailInputView: TextInputView, val getCodeButton: BaseButton, val helpButton: TextView,
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        /**
         * Arguments are evaluated left to right, so the lookups run in the order of the
         * constructor's parameters.
         */
        fun bind(view: View) = BottomSheetEditCommunicationBinding(view, view.findViewById(R.id.titleView), view.findViewById(R.id.descriptionText),
            view.findViewById(R.id.phoneInputView), view.findViewById(R.id.emailInputView), view.findViewById(R.id.getCodeButton), view.findViewById(R.id.helpButton))
    }
}
