/*
 * Shares one factory instance through InstanceHolder, yet each get() returns a new
 * CitySelectionLauncher.
 */
package city.selection;

import dagger.internal.Provider;

public final class SingletonFactory implements Provider {

    public static final class InstanceHolder {
        public static final SingletonFactory INSTANCE = new SingletonFactory();
    }

    @Override
    public final Object get() {
        return new CitySelectionLauncher();
    }
}
