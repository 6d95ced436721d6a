package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** The bindings' child lookup (declared nowhere; the callers' name for androidx ViewBindings.findChildViewById). */
object ViewFinder {
    @JvmStatic
    fun findChildView(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}
