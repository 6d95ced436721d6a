/*
 * Hands out the ACCESS_TOKEN string preference through PreferenceObservables.stringPref. The
 * preferences are fetched again on each get(), and module is never read.
 */
package app.storage

import android.content.SharedPreferences
import app.storage.prefs.PreferenceObservables
import dagger.internal.Provider

class AccessTokenProvider(val module: AutoOrderHintModule, val preferencesProvider: Provider<SharedPreferences>) : Provider<Any?> {

    override fun get(): Any? {
        val preferences = preferencesProvider.get()

        return PreferenceObservables.stringPref("ACCESS_TOKEN", preferences)
    }


}
