package utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Declared nowhere; written from the stores view model's calls. */
object ConnectivityUtils {

    /** Whether the active network reaches the internet. */
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
