package ru.teldevex.roboswag.core.observables.storable;

import java.lang.reflect.Type;

/**
 * RoboSwag's Storable (the project's own copy): a value of type TObject kept under a key in a store,
 * converted to TStoreObject for storing. get() reads it back (null when nothing is stored), set(null) removes it.
 */
public class Storable<TKey, TObject, TStoreObject> {

    private final TKey key;
    private final Type objectType;
    private final Type storeObjectType;
    private final am.Store<TKey, TStoreObject> store;
    private final SameTypesConverter converter;

    public Storable(b_2.Builder<TKey, TObject, TStoreObject> builder) {
        this.key = builder.key;
        this.objectType = builder.objectType;
        this.storeObjectType = builder.storeObjectType;
        this.store = builder.store;
        this.converter = builder.converter;
    }

    public TObject get() {
        TStoreObject stored = store.loadObject(storeObjectType, key);
        return converter.toObject(objectType, storeObjectType, stored);
    }

    public void set(TObject value) {
        store.storeObject(storeObjectType, key, converter.<TObject, TStoreObject>toStoreObject(objectType, storeObjectType, value));
    }
}
