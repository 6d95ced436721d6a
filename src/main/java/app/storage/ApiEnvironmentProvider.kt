/*
 * Hands out the API_ENVIRONMENT string preference via PreferenceObservables.stringPref. It reads
 * the SharedPreferences provider on every get() and leaves module unused.
 */
package app.storage

import android.content.SharedPreferences
import app.storage.prefs.PreferenceObservables
import dagger.internal.Provider

class ApiEnvironmentProvider(val module: AutoOrderHintModule, val preferencesProvider: Provider<SharedPreferences>) : Provider<Any?> {

    override fun get(): Any? {
        val preferences = preferencesProvider.get()

        return PreferenceObservables.stringPref("API_ENVIRONMENT", preferences)
    }


}
