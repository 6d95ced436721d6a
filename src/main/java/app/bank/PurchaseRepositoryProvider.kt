/*
 * A single Provider type serves two graphs, and the public constructor that ran fixes which object
 * get builds. Each call to get looks up its providers again and constructs the result afresh.
 */
package app.bank

import android.content.SharedPreferences
import api.PurchaseApi
import auth.TokenManager
import app.storage.prefs.PreferenceObservables
import storage.MigrationStorageModule
import dagger.internal.Provider

// Provides either the purchase repository (kind 0) or the migration result storable (kind 1).
class PurchaseRepositoryProvider private constructor(
    private val kind: Int,
    private val dependency: Any,
    private val provider: Provider<*>
) : Provider<Any> {

    /**
     * The order is swapped on purpose: the token manager provider goes into dependency and the API
     * provider into provider, as get expects.
     */
    constructor(purchaseApiProvider: Provider<*>, tokenManagerProvider: Provider<*>) :
        this(0, tokenManagerProvider, purchaseApiProvider)

    constructor(module: MigrationStorageModule, sharedPreferencesProvider: Provider<*>) :
        this(1, module, sharedPreferencesProvider)

    override fun get(): Any {
        // Any kind other than 0 takes the preferences branch.
        return when (kind) {
            0 -> {
                // These casts throw ClassCastException if a provider yields an unexpected type.
                val purchaseApi = provider.get() as PurchaseApi
                val tokenManager = (dependency as Provider<*>).get() as TokenManager
                PurchaseRepository(purchaseApi, tokenManager)
            }
            else -> {
                val preferences = provider.get() as SharedPreferences
                // Wraps the preferences as a boolean storable under the MIGRATION_RESULT key.
                PreferenceObservables.booleanPref("MIGRATION_RESULT", preferences)
            }
        }
    }
}
