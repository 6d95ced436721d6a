package app.teltevel.databinding

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.teltevel.R

/** ViewBinding of the fast-payment sheet's layout fr_purchase_sbp (written by hand in the generated form): only the views TelteVelBottomSheet binds. */
class BottomSheetTelteVelBinding(
    private val rootView: View, val searchEditText: EditText, val clearSearchButton: View, val close: View,
    val openDefaultBankTextView: View, val openDefaultBankButton: View, val list: RecyclerView,
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        fun bind(view: View) = BottomSheetTelteVelBinding(view, view.findViewById(R.id.searchEditText), view.findViewById(R.id.clearSearchButton),
            view.findViewById(R.id.close), view.findViewById(R.id.openDefaultBankTextView), view.findViewById(R.id.openDefaultBankButton),
            view.findViewById(R.id.list))
    }
}
