package app.storage

import android.content.SharedPreferences
import app.storage.prefs.PreferenceObservables
import ru.teldevex.roboswag.core.observables.storable.b_2

/**
 * The stateless storage module that the preference providers of this package (and SwitchingProvider) are built with.
 */
class AutoOrderHintModule {

    fun provideEdgeToEdgeEnabledPreference(preferences: SharedPreferences): b_2<String, Boolean, Boolean> =
        PreferenceObservables.booleanPref("EDGE_TO_EDGE_ENABLED", preferences)
}

/** The name that App gives this module when it builds the application component. */
typealias AutoOrderBonusHintModule = AutoOrderHintModule
