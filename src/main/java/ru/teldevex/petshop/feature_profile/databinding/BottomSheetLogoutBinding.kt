/*
 * Binds the logout sheet's two choices: a BaseButton to log out, and a stay button typed as a
 * plain View, so any view with that id fits.
 */
package ru.teldevex.petshop.feature_profile.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import ru.teldevex.petshop.core_ui.BaseButton
import ru.teldevex.petshop.feature_profile.R

/** ViewBinding of bottom_sheet_logout (written by hand in the generated form). */
class BottomSheetLogoutBinding(private val rootView: View, val logoutButton: BaseButton, val stayButton: View) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        fun bind(view: View) = BottomSheetLogoutBinding(view, view.findViewById(R.id.logoutButton), view.findViewById(R.id.stayButton))
    }
}
