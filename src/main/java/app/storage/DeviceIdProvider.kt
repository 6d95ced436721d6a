/*
 * Exposes the DEVICE_ID string preference via PreferenceObservables.stringPref. The preferences
 * are taken from preferencesProvider per call, and module is unused.
 */
package app.storage

import android.content.SharedPreferences
import app.storage.prefs.PreferenceObservables
import dagger.internal.Provider

class DeviceIdProvider(val module: AutoOrderHintModule, val preferencesProvider: Provider<SharedPreferences>) : Provider<Any?> {

    override fun get(): Any? {
        val preferences = preferencesProvider.get()

        return PreferenceObservables.stringPref("DEVICE_ID", preferences)
    }


}
