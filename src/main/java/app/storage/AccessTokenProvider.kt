package app.storage

import android.content.SharedPreferences
import app.storage.prefs.PreferenceObservables
import dagger.internal.Provider as b_2

/**
 * Provides the access token preference read from the injected shared preferences under the key
 * ACCESS_TOKEN.
 */
class AccessTokenProvider(val module: AutoOrderHintModule, val preferencesProvider: b_2<SharedPreferences>) : b_2<Any?> {

    override fun get(): Any? {
        val preferences = preferencesProvider.get()

        return PreferenceObservables.stringPref("ACCESS_TOKEN", preferences)
    }


}
