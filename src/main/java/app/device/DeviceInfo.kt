package app.device

import android.content.Context

/**
 * Holds a Context; DeviceInfoHolder rebuilds it with the application context.
 */
class DeviceInfo(val context: Context)
