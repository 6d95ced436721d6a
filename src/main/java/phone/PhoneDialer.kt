package phone

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the dialer with a phone number (nothing is called until the user presses call). Written from its
 * caller (the profile's courier phone).
 */
object PhoneDialer {
    fun call(context: Context, phone: String) {
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
