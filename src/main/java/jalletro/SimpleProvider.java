package jalletro;

import z7.b_2;

/**
 * A single shared instance; get() creates a new JalleTroStore every call.
 */
public final class SimpleProvider implements b_2 {

    public static final class InstanceHolder {
        public static final SimpleProvider INSTANCE = new SimpleProvider();
    }

    @Override
    public final Object get() {
        return new JalleTroStore();
    }
}
