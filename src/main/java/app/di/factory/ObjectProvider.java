/*
 * Supplies a new ProvidedObject on each get() call; InstanceHolder keeps one shared provider
 * instance.
 */
package app.di.factory;

import javax.inject.Provider;

public final class ObjectProvider implements Provider {
    public static final class InstanceHolder {
        public static final ObjectProvider instance = new ObjectProvider();
    }

    @Override
    public final Object get() {
        return new ProvidedObject();
    }
}
