/*
 * Gives the string preference stored under INCRYPTED_REFRESH_TOKEN through
 * PreferenceObservables.stringPref. It fetches the preferences on each get() and never reads
 * module.
 */
package app.storage

import android.content.SharedPreferences
import app.storage.prefs.PreferenceObservables
import dagger.internal.Provider

class EncryptedRefreshTokenProvider(val module: AutoOrderHintModule, val preferencesProvider: Provider<SharedPreferences>) : Provider<Any?> {

    override fun get(): Any? {
        val preferences = preferencesProvider.get()

        return PreferenceObservables.stringPref("INCRYPTED_REFRESH_TOKEN", preferences)
    }


}
