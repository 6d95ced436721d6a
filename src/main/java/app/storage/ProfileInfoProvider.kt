/*
 * Gives the PROFILE_INFO string preference through PreferenceObservables.stringPref.
 * SharedPreferences are obtained on every get(), and module is never read.
 */
package app.storage

import android.content.SharedPreferences
import app.storage.prefs.PreferenceObservables
import dagger.internal.Provider

class ProfileInfoProvider(val module: AutoOrderHintModule, val preferencesProvider: Provider<SharedPreferences>) : Provider<Any?> {

    override fun get(): Any? {
        val preferences = preferencesProvider.get()

        return PreferenceObservables.stringPref("PROFILE_INFO", preferences)
    }


}
