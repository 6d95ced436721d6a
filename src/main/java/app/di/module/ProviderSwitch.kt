/*
 * Implements one javax.inject Provider that picks what to build by an integer id. Id 0 turns the
 * delegate's Retrofit into a RecipientApi. Any other id wraps the delegate's SharedPreferences in
 * a string preference keyed REFRESH_TOKEN.
 */
package app.di.module

import B4.E_2
import android.content.SharedPreferences
import app.recipient.RecipientApi
import app.storage.AutoOrderHintModule
import app.storage.prefs.PreferenceObservables
import compose.ComposeError
import retrofit2.Retrofit
import javax.inject.Provider as b_2

/**
 * Provider that builds the binding selected by [providerId] from [module] and [delegate].
 */
class ProviderSwitch<A, B>(
    private val module: A,
    private val delegate: b_2<B>,
    private val providerId: Int
): b_2<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any {
        // Every id other than 0 reaches the else branch, so ids 1 and 7 both yield the preference.
        // The unused module casts only check the module's type and throw ClassCastException on a
        // mismatch.
        return when (providerId) {
            0 -> {
                val instance: Retrofit = delegate.get() as Retrofit
                (module as ComposeError)
                val api = instance.create(RecipientApi::class.java)
                E_2.d(api)
                api
            }

            else -> {
                val instance = delegate.get() as SharedPreferences
                (module as AutoOrderHintModule)
                PreferenceObservables.stringPref("REFRESH_TOKEN", instance)
            }
        }
    }
}
