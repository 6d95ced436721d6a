/*
 * Reports device facts through ProductSummary: count is the Android API level, title is the device
 * model, and url is returned as given.
 */
package environment

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import app.api.ProductSummary

class DeviceInfoProvider(private val context: Context, url: String) : ProductSummary {

    @get:Override
    override val count: Int
        get() = Build.VERSION.SDK_INT

    @get:Override
    override val title: String
        get() = Build.MODEL

    @get:Override
    override val subtitle: String
        get() {
            // Queried on every read; for a 2400 by 1080 pixel display the result is "2400x1080",
            // height first.
            val displayMetrics = DisplayMetrics()
            val windowManager: WindowManager = context.getSystemService(WindowManager::class.java)
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            return "${displayMetrics.heightPixels}x${displayMetrics.widthPixels}"
        }

    @get:Override
    override val url: String = url
}
