package app.storage

import android.content.SharedPreferences
import app.storage.prefs.PreferenceObservables
import dagger.internal.Provider as b_2

/**
 * Provides the API environment preference, stored under the key API_ENVIRONMENT in the injected
 * preferences.
 */
class ApiEnvironmentProvider(val module: AutoOrderHintModule, val preferencesProvider: b_2<SharedPreferences>) : b_2<Any?> {

    override fun get(): Any? {
        val preferences = preferencesProvider.get()

        return PreferenceObservables.stringPref("API_ENVIRONMENT", preferences)
    }


}
