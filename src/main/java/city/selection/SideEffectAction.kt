/*
 * A zero-argument action chosen by mode. Mode 0 clears the bottom sheet's city selection, mode 1
 * runs a callback and drops its result, and any other mode derives a device identifier from Build
 * fields and the android_id setting.
 */
package city.selection

import android.os.Build
import android.provider.Settings
import android.util.Base64
import app.device.DeviceInfoHolder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.Normalizer

// Набор действий без аргументов, выбираемых по mode
class SideEffectAction(val mode: Int, val target: Any) : () -> Any? {

    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                val bottomSheet = target as CitySelectionBottomSheet
                // The field is cleared before SelectCity(null) is dispatched.
                bottomSheet.selectionData = null
                bottomSheet.viewModel.dispatch(CitySelectionEvents.SelectCity(null))
                return Unit
            }
            1 -> {
                (target as () -> Any?).invoke()
                return Unit
            }
            else -> {
                val deviceInfo = (target as DeviceInfoHolder).deviceInfo
                val model = Build.MODEL
                val manufacturer = Build.MANUFACTURER
                // Settings.Secure.getString can return null, and the string concatenation below
                // turns that into the text null.
                val androidId = Settings.Secure.getString(deviceInfo.context.contentResolver, "android_id")
                // Идентификатор устройства: хеш от модели, производителя и android_id
                val normalized = Normalizer.normalize(model + manufacturer + "Android" + androidId, Normalizer.Form.NFC)
                val bytes = normalized.toByteArray(Charsets.UTF_8)
                // SHA-256 yields 32 bytes, or 44 Base64 characters. If it is unavailable, plain
                // SHA gives 20 bytes, or 28 characters, and a second failure propagates.
                val digest = try {
                    MessageDigest.getInstance("SHA-256")
                } catch (e: NoSuchAlgorithmException) {
                    MessageDigest.getInstance("SHA")
                }
                digest.update(bytes)
                // NO_WRAP keeps the result on one line with no trailing newline.
                return Base64.encodeToString(digest.digest(), Base64.NO_WRAP)
            }
        }
    }
}
