package city.selection;

import z7.b_2;

public final class SingletonFactory implements b_2 {

    /**
     * The holder class keeps a single shared factory instance, while get still returns a fresh
     * launcher on every call.
     */
    public static final class InstanceHolder {
        public static final SingletonFactory INSTANCE = new SingletonFactory();
    }

    @Override
    public final Object get() {
        return new CitySelectionLauncher();
    }
}
