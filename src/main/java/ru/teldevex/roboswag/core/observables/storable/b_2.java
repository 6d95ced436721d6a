package ru.teldevex.roboswag.core.observables.storable;

import java.lang.reflect.Type;

/** The Storable under its obfuscated name (a() = get, b(value) = set), with its builder. */
public class b_2<TKey, TObject, TStoreObject> extends Storable<TKey, TObject, TStoreObject> {

    public b_2(Builder<TKey, TObject, TStoreObject> builder) {
        super(builder);
    }

    public TObject a() {
        return get();
    }

    public void b(TObject value) {
        set(value);
    }

    /** The Storable builder: key, value type, stored type, the store and the converter between the two types. */
    public static class Builder<TKey, TObject, TStoreObject> {
        final TKey key;
        final Type objectType;
        final Type storeObjectType;
        final am.Store<TKey, TStoreObject> store;
        final SameTypesConverter converter;

        public Builder(TKey key, Type objectType, Type storeObjectType, am.Store<TKey, TStoreObject> store, SameTypesConverter converter) {
            this.key = key;
            this.objectType = objectType;
            this.storeObjectType = storeObjectType;
            this.store = store;
            this.converter = converter;
        }
    }
}
