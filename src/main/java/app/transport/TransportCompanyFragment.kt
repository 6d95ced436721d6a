package app.transport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import navargs.navArgs

/**
 * A transport company's web page (TitledScreenRoute's, the order's tracking page): a WebView of its args' url. Written from
 * its caller; the listed di7 AutoOrderComponent's injection and the More screen's filter are not named by built code.
 */
class TransportCompanyFragment : Fragment() {

    private val args: WebPageArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply { args.title?.let(::loadUrl) }
}
