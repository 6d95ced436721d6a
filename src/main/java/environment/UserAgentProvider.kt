/*
 * Builds the HTTP User-Agent from the app tag, Android release, manufacturer and model, with
 * spaces turned into underscores so that spaces appear only between fields.
 */
package environment

import android.os.Build

internal class UserAgentProvider : app.network.UserAgentProvider {
    @Override
    override fun getUserAgent(): String {
        return StringBuilder()
            .append("StoreClientAndroid/")
            .append("2.13".replace(" ", "_"))
            .append(" Android/")
            .append(Build.VERSION.RELEASE)
            .append(" ")
            .append(Build.MANUFACTURER.replace(" ", "_"))
            .append("/")
            .append(Build.MODEL.replace(" ", "_"))
            .toString()
    }
}
