package app.storage

import android.content.SharedPreferences
import app.storage.prefs.PreferenceObservables
import dagger.internal.Provider as b_2

/**
 * Reads INCRYPTED_REFRESH_TOKEN; the key is spelled as stored, so correcting it would lose saved
 * tokens.
 */
class EncryptedRefreshTokenProvider(val module: AutoOrderHintModule, val preferencesProvider: b_2<SharedPreferences>) : b_2<Any?> {

    override fun get(): Any? {
        val preferences = preferencesProvider.get()

        return PreferenceObservables.stringPref("INCRYPTED_REFRESH_TOKEN", preferences)
    }


}
