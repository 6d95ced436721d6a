package app.ui.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

/** Copies [text] to the clipboard and says so with [message] (the catalog copies an order's tracking number). Written from its caller. */
fun Context.copyToClipboard(text: String, message: String) {
    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(text, text))
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
