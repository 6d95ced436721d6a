package app.storage.prefs;

import Yl.LcGroup;

import android.content.SharedPreferences;

import java.lang.reflect.Type;

import am.Store;

/**
 * Reads typed values from SharedPreferences by key.
 */
public final class PrefsStorageAdapter<T> implements Store<String, T> {

    public final SharedPreferences preferences;

    public PrefsStorageAdapter(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Supported types are boolean, String, int, long and float, boxed or primitive; an absent key
     * gives false, null, 0, 0L or 0.0F.
     */
    public T loadObject(Type type, String key) {
        Type booleanType = Boolean.class;
        if (type.equals(booleanType) || type.equals(boolean.class)) {
            return (T) Boolean.valueOf(this.preferences.getBoolean(key, false));
        }

        Type stringType = String.class;
        if (type.equals(stringType)) {
            // Only String can read as null when the key is missing.
            return (T) this.preferences.getString(key, null);
        }

        Type intType = Integer.class;
        if (type.equals(intType) || type.equals(int.class)) {
            return (T) Integer.valueOf(this.preferences.getInt(key, 0));
        }

        Type longType = Long.class;
        if (type.equals(longType) || type.equals(long.class)) {
            return (T) Long.valueOf(this.preferences.getLong(key, 0L));
        }

        Type floatType = Float.class;
        if (type.equals(floatType) || type.equals(float.class)) {
            return (T) Float.valueOf(this.preferences.getFloat(key, 0.0F));
        }

        // Unsupported types are reported as an assertion and read as null
        String errorMessage = "Unsupported type of object " + type;
        // Any other type, including double, is logged at priority 6 and returns null, never an
        // exception.
        LcGroup logger = Yl.Lc.ASSERTIONS;
        logger.getClass();
        logger.log(6, "Assertion appears at %s with message: %s", null, Yl.Lc.getCodePoint(2, null), errorMessage);
        return null;
    }

    /**
     * Writes a value of one of the types that loadObject() reads; null removes the key.
     */
    public void storeObject(Type type, String key, T value) {
        SharedPreferences.Editor editor = this.preferences.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            throw new IllegalArgumentException("Unsupported type of object " + type);
        }
        editor.apply();
    }
}
