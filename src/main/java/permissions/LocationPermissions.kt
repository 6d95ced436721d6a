package permissions

import android.content.Context
import app.location.isLocationProviderEnabled

/** Whether the device's location is on (declared nowhere; written from the pickup picker's view model, which looks the location up only then). */
object LocationPermissions {
    fun isLocationEnabled(context: Context): Boolean = context.isLocationProviderEnabled()
}
