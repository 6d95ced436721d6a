package ru.teldevex.petshop.feature_profile.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import ru.teldevex.petshop.core_ui.BaseButton
import ru.teldevex.petshop.core_ui.input_views.TextInputView
import ru.teldevex.petshop.feature_profile.R

/** ViewBinding of bottom_sheet_edit_name (written by hand in the generated form): secondField the first name, firstField the last name. */
class BottomSheetEditNameBinding(private val rootView: View, val secondField: TextInputView, val firstField: TextInputView, val saveButton: BaseButton) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        fun bind(view: View) = BottomSheetEditNameBinding(view, view.findViewById(R.id.secondField), view.findViewById(R.id.firstField), view.findViewById(R.id.saveButton))
    }
}
