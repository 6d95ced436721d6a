/*
 * A Provider that picks what it builds by index, reading the wrapped provider again on every get()
 * call.
 */
package di2

import android.content.SharedPreferences
import app.storage.prefs.PreferenceObservables
import petshop.network.api.AddressApi
import retrofit2.Retrofit
import javax.inject.Provider

@Suppress("UNCHECKED_CAST")
class ModuleProvider(val module: Any, val provider: Provider<*>, val index: Int) : Provider<Any> {
    /**
     * Index 0 builds an AddressApi from a Retrofit; any other index wraps the CLIENT_ID string
     * preference from SharedPreferences.
     */
    override fun get(): Any = when (index) {
        0 -> (provider.get() as Retrofit).create(AddressApi::class.java)
        else -> PreferenceObservables.stringPref("CLIENT_ID", provider.get() as SharedPreferences)
    }
}
