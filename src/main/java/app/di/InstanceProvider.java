package app.di;

import z7.b_2;

/**
 * Shared stateless provider that returns a new instance on every get.
 */
public final class InstanceProvider implements b_2 {
    public static final class Holder {
        public static final InstanceProvider instance = new InstanceProvider();
    }

    @Override
    public final Object get() {
        return new ProvidedInstance();
    }
}
