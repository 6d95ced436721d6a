/*
 * Provider that builds a new BrimeZoDialogManager on every get call. Holder keeps one shared
 * factory instance.
 */
package app.network2;

public final class NetworkProviderFactory implements dagger.internal.Provider {

    public static final class Holder {

        public static final NetworkProviderFactory INSTANCE = new NetworkProviderFactory();
    }

    @Override
    public final Object get() {
        return new BrimeZoDialogManager();
    }
}
