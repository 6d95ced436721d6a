package app.device

import android.content.Context
import android.provider.Settings

/**
 * Holds a Context; DeviceInfoHolder rebuilds it with the application context.
 */
class DeviceInfo(val context: Context) {
    /** The device's fingerprint sent as X-Fingerprint: its Android id (stable for this app on this device). */
    val fingerprint: String
        get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
}
