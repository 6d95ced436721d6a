/*
 * Opens a dialer or a URL through an ACTION_VIEW intent built from a tel: URI or the given URI.
 * startActivitySafely logs and swallows ActivityNotFoundException, so on a device with no matching
 * app nothing happens.
 */
package app.ui.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import timber.log.Timber as Logger

fun Context.dial(phoneNumber: String) {
    val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse("tel:$phoneNumber"))
    this.startActivitySafely(intent)
}

fun Context.openUrl(url: String) {
    val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
    this.startActivitySafely(intent)
}

fun Context.startActivitySafely(intent: Intent) {
    try {
        this.startActivity(intent, null)
    } catch (exception: ActivityNotFoundException) {
        Logger.d(exception, "Couldn't find activity with this parameters")
    }
}
