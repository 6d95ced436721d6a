/*
 * Wraps the API_ENVIRONMENT_VARIANTS string preference with PreferenceObservables.stringPref. The
 * SharedPreferences come fresh from preferencesProvider on each get(), and module is unused.
 */
package app.storage

import android.content.SharedPreferences
import app.storage.prefs.PreferenceObservables
import dagger.internal.Provider

class ApiEnvironmentVariantsProvider(val module: AutoOrderHintModule, val preferencesProvider: Provider<SharedPreferences>) : Provider<Any?> {

    override fun get(): Any? {
        val preferences = preferencesProvider.get()

        return PreferenceObservables.stringPref("API_ENVIRONMENT_VARIANTS", preferences)
    }


}
