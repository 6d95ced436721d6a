package am;

import java.lang.reflect.Type;

/** RoboSwag's Store: values of a given type kept under keys (app.storage.prefs.PrefsStorageAdapter keeps them in preferences). */
public interface Store<TKey, TStoreObject> {

    /** Loads the value stored under the key, or the type's empty value when there is none. */
    TStoreObject loadObject(Type type, TKey key);

    /** Stores the value under the key; null removes it. */
    void storeObject(Type type, TKey key, TStoreObject value);
}
