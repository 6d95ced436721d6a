/*
 * Shows a chat web page in a WebView at an address built from jivoChatKey, with a back button and
 * a popup menu. Dependencies are injected in onAttach through OwnerResolver. compute builds this
 * fragment's ChatComponent from the cached AppComponent. When the page asks for a file,
 * fileChooserClient stores the WebView's callback and launches an image picker, and
 * FileChooserCallback later answers and clears that callback.
 */
package chat

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import actions.FragmentClickAction
import app.base.viewmodel.StringResources
import app.lifecycle.OwnerResolver
import app.mapping.setClickAction
import app.ui.util.setStatusBarColor
import crashreport.cache.TypeKeyed
import di3.AppComponent
import di3.ChatComponent
import ru.teldevex.petshop.feature_call_center.R
import ru.teldevex.petshop.feature_call_center.databinding.FragmentOnlineChatBinding
import utils.CoroutineUtils

class OnlineChatFragment : Fragment(R.layout.fragment_online_chat), TypeKeyed<ChatComponent> {
    private val binding by CoroutineUtils.viewBinding(this, FragmentOnlineChatBinding::bind)

    lateinit var jivoChatKey: String
    lateinit var popupManager: ui.popupmenu.PopupMenuHelper
    /**
     * Shared with FileChooserCallback; it holds the callback for a picker request that is still
     * waiting for an answer.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    private val fileChooserClient = object : WebChromeClient() {
        override fun onShowFileChooser(
            webView: WebView?,
            newFilePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // Answers any earlier pending request with null before replacing it, so that request
            // is not left hanging.
            filePathCallback?.onReceiveValue(null)
            filePathCallback = newFilePathCallback
            val intent = fileChooserParams.createIntent().apply { type = "image/*" }
            // Returns false if launching throws, telling the WebView that no chooser was shown.
            return runCatching {
                fileLauncher.launch(intent)
            }.isSuccess
        }
    }

    /**
     * Registered in a property initializer so registration happens during construction, before the
     * fragment starts, as the Activity Result API requires.
     */
    private val fileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FileChooserCallback(this)
    )

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, ahead of any view creation.
        OwnerResolver.resolve(this).inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.white)

        binding.backButton.setClickAction(FragmentClickAction(1, this))
        binding.popupButton.setOnClickListener(PopupClickListener(this))

        with(binding.webView.settings) {
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = true
            displayZoomControls = false
            javaScriptEnabled = true
            domStorageEnabled = true
        }

        binding.webView.webChromeClient = fileChooserClient
        binding.webView.loadUrl("https://jivo.chat/" + jivoChatKey)
    }

    companion object {}

    /**
     * Pairs a new StringResources with the AppComponent found in OwnerResolver's cache. The cast
     * throws if the lookup finds nothing.
     */
    override fun compute(): ChatComponent = ChatComponent(
        StringResources(),
        OwnerResolver.cache.findComponent { it is AppComponent } as AppComponent
    )
}
