package app.purchase

import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class PaymentWebViewClient(
  private val host: PurchaseFragment
) : WebViewClient() {

  override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
    // Any certificate error cancels the load rather than proceeding.
    handler?.cancel()
  }

  override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
    view?.run {
      // A null request gives the string "null", which matches nothing below.
      val url = request?.url.toString()
      // PDF documents are shown through the Google Drive viewer
      if (url.contains(".pdf")) {
        // The guard stops the viewer URL, which itself contains ".pdf", from being wrapped again
        // in a loop.
        if (!url.contains("https://drive.google.com/viewerng/viewer?embedded=true&url=")) {
          loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=${Uri.encode(url)}")
          return true
        }
      }
    }
    // The default result is returned for every navigation that is not redirected to the PDF
    // viewer.
    return super.shouldOverrideUrlLoading(view, request)
  }

  override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
    super.doUpdateVisitedHistory(view, url, isReload)
    // Every visited URL is passed to the view model to detect the end of payment.
    if (url != null) {
      host.viewModel.sendAction(PurchaseAction.CheckRedirectedUrl(url))
    }
  }
}
