/*
 * Hands out a new ProvidedInstance on each get call; Holder keeps one shared provider in a static
 * field.
 */
package app.di;

import javax.inject.Provider;

public final class InstanceProvider implements Provider {
    public static final class Holder {
        public static final InstanceProvider instance = new InstanceProvider();
    }

    @Override
    public final Object get() {
        return new ProvidedInstance();
    }
}
