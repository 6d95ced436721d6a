package jalletro;

import javax.inject.Provider;

/**
 * A single shared instance; get() creates a new JalleTroStore every call.
 */
public final class SimpleProvider implements Provider {

    public static final class InstanceHolder {
        public static final SimpleProvider INSTANCE = new SimpleProvider();
    }

    @Override
    public final Object get() {
        return new JalleTroStore();
    }
}
