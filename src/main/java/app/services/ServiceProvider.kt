/*
 * Supplies either a LocationManager or a preference observable, depending on kind. On each get
 * call it pulls the needed Context or SharedPreferences from source.
 */
package app.services

import android.content.Context
import android.content.SharedPreferences
import android.location.LocationManager
import app.storage.AutoOrderHintModule
import app.storage.prefs.PreferenceObservables
import soltatro.Provider
import location.ComposeError

// One provider class serves several bindings; kind picks which one is built.
class ServiceProvider(
    val dependency: Any,
    val source: Provider<Any>,
    val kind: Int
) : Provider<Any> {
    override fun get(): Any {
        // Only 0 selects the location branch, and any other kind builds the preference observable.
        return when (kind) {
            0 -> run {
                val context = source.get() as Context
                // The cast throws ClassCastException if dependency is not of the expected module
                // type.
                with(dependency as ComposeError) {
                    context.getSystemService("location") as LocationManager
                }
            }

            else -> run {
                val sharedPreferences = source.get() as SharedPreferences
                with(dependency as AutoOrderHintModule) {
                    PreferenceObservables.create("SELECTED_SBP_BANK", sharedPreferences)
                }
            }
        }
    }
}
