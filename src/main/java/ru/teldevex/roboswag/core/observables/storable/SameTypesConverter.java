/*
 * Storable calls toStoreObject before each write and toObject after each load. Both compare the
 * two reflected types and throw IllegalArgumentException on a mismatch, then hand back the same
 * reference under the other type.
 */
package ru.teldevex.roboswag.core.observables.storable;

import java.lang.reflect.Type;

/** RoboSwag's SameTypesConverter: the value is stored as it is, so both types must be the same. */
public class SameTypesConverter {

    @SuppressWarnings("unchecked")
    public <TObject, TStoreObject> TStoreObject toStoreObject(Type objectType, Type storeObjectType, TObject object) {
        checkSameTypes(objectType, storeObjectType);
        // The cast is unchecked, so the value itself, null included, passes unchanged; only the
        // two types were compared.
        return (TStoreObject) object;
    }

    @SuppressWarnings("unchecked")
    public <TObject, TStoreObject> TObject toObject(Type objectType, Type storeObjectType, TStoreObject storeObject) {
        checkSameTypes(objectType, storeObjectType);
        return (TObject) storeObject;
    }

    private static void checkSameTypes(Type objectType, Type storeObjectType) {
        if (!objectType.equals(storeObjectType)) {
            throw new IllegalArgumentException("Type of object " + objectType + " is not same as type of stored object " + storeObjectType);
        }
    }
}
