/*
 * Passes the result of the picker launched by OnlineChatFragment to the WebView's pending file
 * callback. It then clears that callback so it is answered only once.
 */
package chat

import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class FileChooserCallback(private val target: OnlineChatFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val uris = WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
        target.filePathCallback?.onReceiveValue(uris)
        target.filePathCallback = null
    }
}
