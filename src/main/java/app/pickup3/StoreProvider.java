/*
 * Creates a new Store on every get() call; InstanceHolder keeps one shared StoreProvider.
 */
package app.pickup3;

public final class StoreProvider implements dagger.internal.Provider {
    @Override
    public final Object get() {
        return new Store();
    }

    public static final class InstanceHolder {
        public static final StoreProvider INSTANCE = new StoreProvider();
    }
}
