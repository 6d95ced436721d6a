/*
 * Wraps a single SharedPreferences key in a storable object that holds either a Boolean or a
 * String value. Both methods build a Builder from the key, the value class given twice, a new
 * PrefsStorageAdapter over the preferences and a new SameTypesConverter. Each method then
 * constructs the result from that builder.
 */
package app.storage.prefs;

import ru.teldevex.roboswag.core.observables.storable.SameTypesConverter;

import android.content.SharedPreferences;

public final class PreferenceObservables {

    public static ru.teldevex.roboswag.core.observables.storable.b_2<String, Boolean, Boolean> booleanPref(String key,
            SharedPreferences preferences) {
        // Key, stored type and value type are all Boolean, read through PrefsStorageAdapter with a
        // SameTypesConverter instance.
        ru.teldevex.roboswag.core.observables.storable.b_2.Builder builder =
            new ru.teldevex.roboswag.core.observables.storable.b_2.Builder<>(key, Boolean.class, Boolean.class, new PrefsStorageAdapter<>(preferences), new SameTypesConverter());
        // Nothing is cached here: two calls with the same key give separate objects and separate
        // adapters over the same SharedPreferences.
        return new ru.teldevex.roboswag.core.observables.storable.b_2<>(builder);
    }

    public static ru.teldevex.roboswag.core.observables.storable.b_2<String, String, String> stringPref(String key,
            SharedPreferences preferences) {
        // Same construction as booleanPref, with String.class in both class slots.
        ru.teldevex.roboswag.core.observables.storable.b_2.Builder builder =
            new ru.teldevex.roboswag.core.observables.storable.b_2.Builder<>(key, String.class, String.class, new PrefsStorageAdapter<>(preferences), new SameTypesConverter());
        return new ru.teldevex.roboswag.core.observables.storable.b_2<>(builder);
    }
}
