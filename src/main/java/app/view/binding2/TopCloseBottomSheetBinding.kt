package app.view.binding2

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.R

/** The sheets' top row with its close text (secondTextView), found under the view it binds. */
class TopCloseBottomSheetBinding(private val rootView: View, val secondTextView: TextView) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        fun bind(view: View) = TopCloseBottomSheetBinding(view, view.findViewById(R.id.secondTextView))
    }
}
