/*
 * Reads and writes single values in SharedPreferences by key, for the types Boolean, String,
 * Integer, Long and Float. loadObject() picks the getter from the requested Type. storeObject()
 * picks the setter from the runtime class of the value and uses the Type only in its error
 * message.
 */
package app.storage.prefs;

import Yl.LcGroup;

import android.content.SharedPreferences;

import java.lang.reflect.Type;

import am.Store;

public final class PrefsStorageAdapter<T> implements Store<String, T> {

    public final SharedPreferences preferences;

    public PrefsStorageAdapter(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public T loadObject(Type type, String key) {
        // Both the boxed and the primitive class objects are accepted. A missing key reads as
        // false, so an absent key cannot be told apart from a stored false; the same holds for 0
        // and 0.0 below.
        if (type.equals(Boolean.class) || type.equals(boolean.class)) {
            return (T) Boolean.valueOf(this.preferences.getBoolean(key, false));
        }

        if (type.equals(String.class)) {
            // The String branch is the only one that returns null for a missing key.
            return (T) this.preferences.getString(key, null);
        }

        if (type.equals(Integer.class) || type.equals(int.class)) {
            return (T) Integer.valueOf(this.preferences.getInt(key, 0));
        }

        if (type.equals(Long.class) || type.equals(long.class)) {
            return (T) Long.valueOf(this.preferences.getLong(key, 0L));
        }

        if (type.equals(Float.class) || type.equals(float.class)) {
            return (T) Float.valueOf(this.preferences.getFloat(key, 0.0F));
        }

        // Unsupported types are reported as an assertion and read as null
        String errorMessage = "Unsupported type of object " + type;
        LcGroup logger = Yl.Lc.ASSERTIONS;
        // getClass() throws NullPointerException if ASSERTIONS is null, so a null logger fails
        // here before log() is reached.
        logger.getClass();
        logger.log(6, "Assertion appears at %s with message: %s", null, Yl.Lc.getCodePoint(2, null), errorMessage);
        return null;
    }

    /**
     * Writes a value of one of the types that loadObject() reads; null removes the key.
     */
    public void storeObject(Type type, String key, T value) {
        // All changes go through one editor and are saved only by apply() at the end. The
        // exception branch leaves before apply(), so nothing is written in that case.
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
