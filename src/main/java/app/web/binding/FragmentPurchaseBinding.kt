package app.web.binding

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.purchase.R

/** ViewBinding of fragment_purchase (written by hand in the generated form): only the views PurchaseFragment binds. */
class FragmentPurchaseBinding(private val rootView: View, val icon: ImageView, val title: TextView, val webView: WebView) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        fun bind(view: View) = FragmentPurchaseBinding(view, view.findViewById(R.id.icon), view.findViewById(R.id.title), view.findViewById(R.id.webView))
    }
}
