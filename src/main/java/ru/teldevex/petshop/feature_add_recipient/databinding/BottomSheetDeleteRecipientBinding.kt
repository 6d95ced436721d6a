package ru.teldevex.petshop.feature_add_recipient.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import ru.teldevex.petshop.core_ui.BaseButton
import ru.teldevex.petshop.feature_profile.R

/** ViewBinding of bottom_sheet_delete_recipient (written by hand in the generated form): its delete button. */
class BottomSheetDeleteRecipientBinding(private val rootView: View, val deleteButton: BaseButton) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        fun bind(view: View) = BottomSheetDeleteRecipientBinding(view, view.findViewById(R.id.deleteButton))
    }
}
