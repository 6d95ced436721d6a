/*
 * Provider whose get call builds a new ProvidedInstance each time; a shared factory is kept in
 * InstanceHolder.instance.
 */
package app.providers;

import javax.inject.Provider;

public final class ProviderFactory implements Provider {

    public static final class InstanceHolder {
        public static final ProviderFactory instance = new ProviderFactory();
    }

    @Override
    public final Object get() {
        return new ProvidedInstance();
    }
}
