package phone

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the dialer with the number (ACTION_DIAL: the call itself is the user's). */
object PhoneCaller {
    fun call(context: Context, phone: String) =
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)))
}
