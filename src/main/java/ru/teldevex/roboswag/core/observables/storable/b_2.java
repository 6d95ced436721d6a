package ru.teldevex.roboswag.core.observables.storable;

import java.lang.reflect.Type;

/** The Storable under its obfuscated name (a() = get, b(value) = set), with its builder a_2. */
public class b_2<TKey, TObject, TStoreObject> extends Storable<TKey, TObject, TStoreObject> {

    public b_2(a_2<TKey, TObject, TStoreObject> builder) {
        super(builder);
    }

    public TObject a() {
        return get();
    }

    public void b(TObject value) {
        set(value);
    }

    /** The Storable builder: key, value type, stored type, the store and the converter between the two types. */
    public static class a_2<TKey, TObject, TStoreObject> {
        final TKey key;
        final Type objectType;
        final Type storeObjectType;
        final am.a_2<TKey, TStoreObject> store;
        final c_2 converter;

        public a_2(TKey key, Type objectType, Type storeObjectType, am.a_2<TKey, TStoreObject> store, c_2 converter) {
            this.key = key;
            this.objectType = objectType;
            this.storeObjectType = storeObjectType;
            this.store = store;
            this.converter = converter;
        }
    }
}
