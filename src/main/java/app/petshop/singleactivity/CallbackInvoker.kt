package app.petshop.singleactivity

import android.os.Build
import android.util.DisplayMetrics
import app.analytics.ParamsBuilder
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Collections
import ru.teldevex.petshop.SingleActivity

/**
 * Dispatches on kind; target and the argument are cast to the types each branch expects, and a
 * mismatch throws ClassCastException.
 */
class CallbackInvoker(val kind: Int, val target: Any?) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> {
                val params = it as ParamsBuilder
                val activity = target as SingleActivity
                val deviceId = activity.deviceFingerprintRepository.lazyDevice.value
                val values = params.values
                values.put("deviceId", ParamsBuilder.toParamValue(deviceId))
                // The app version is a fixed literal, not read from the package.
                values.put("appVersion", ParamsBuilder.toParamValue("2.13"))
                // First non-loopback IPv4 address of any interface.
                var ip: String? = null
                // Labeled break stops both loops at the first match; interfaces are visited in the
                // order NetworkInterface lists them.
                interfaces@ for (networkInterface in Collections.list(NetworkInterface.getNetworkInterfaces())) {
                    for (address in Collections.list(networkInterface.inetAddresses)) {
                        if (!address.isLoopbackAddress && address is Inet4Address) {
                            ip = address.hostAddress
                            break@interfaces
                        }
                    }
                }
                // With no matching address, the ip parameter is sent as an empty string instead of
                // being left out.
                values.put("ip", ParamsBuilder.toParamValue(ip ?: ""))
                values.put("osVersion", ParamsBuilder.toParamValue("${Build.VERSION.SDK_INT} (${Build.VERSION.RELEASE})"))
                values.put("deviceModel", ParamsBuilder.toParamValue(Build.MODEL))
                val displayMetrics = DisplayMetrics()
                // Fills the metrics from the activity's default display before the resolution is
                // read.
                activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                values.put(
                    "screenResolution",
                    ParamsBuilder.toParamValue("${displayMetrics.heightPixels} x ${displayMetrics.widthPixels}")
                )
                Unit
            }
            // Kinds 1 and up (the stores screen binding, the address intercom field, the order form's informer, the
            // auto-order error) are branches R8 merged in from other parts' lambdas; nothing builds them (the first commit
            // makes only CallbackInvoker(0, activity)); they stand in CallbackInvokerOtherParts.kt, out for good.
            else -> throw IllegalArgumentException("CallbackInvoker kind $kind")
        }
    }
}

