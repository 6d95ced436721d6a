/*
 * Supplies a new FilterState on each get() call; InstanceHolder keeps one shared provider
 * instance.
 */
package app.di.provider;

import javax.inject.Provider;

public final class ProviderFactory implements Provider {
    public static final class InstanceHolder {
        public static final ProviderFactory instance = new ProviderFactory();
    }

    @Override
    public final Object get() {
        return new FilterState();
    }
}
