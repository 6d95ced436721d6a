/*
 * Exposes the CITY_INFO string preference through PreferenceObservables.stringPref. Each get()
 * asks preferencesProvider for the SharedPreferences again, and module stays unused.
 */
package app.storage

import android.content.SharedPreferences
import app.storage.prefs.PreferenceObservables
import dagger.internal.Provider

class CityInfoProvider(val module: AutoOrderHintModule, val preferencesProvider: Provider<SharedPreferences>) : Provider<Any?> {

    override fun get(): Any? {
        val preferences = preferencesProvider.get()

        return PreferenceObservables.stringPref("CITY_INFO", preferences)
    }


}
