package clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

/**
 * Copies a text to the system clipboard and confirms it with a short message. Written from its caller (the
 * profile's tracking-number copy).
 */
object ClipboardHelper {
    fun copy(context: Context, text: String, message: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
