package clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

/** Puts the text on the clipboard and says so with the [message]. */
object Clipboard {
    fun copy(context: Context, text: String, message: String) {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(null, text))
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
