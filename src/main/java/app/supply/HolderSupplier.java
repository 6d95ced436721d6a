/*
 * Supplies values through ValueSource, building a new SuppliedInstance on every get call instead
 * of reusing one.
 */
package app.supply;

import app.provision.ValueSource;

public final class HolderSupplier
        implements ValueSource {
    @Override
    public final Object get() {
        return new SuppliedInstance();
    }

    public static final class Holder {
        /**
         * Created once by JVM class initialization, when Holder is first used.
         */
        public static final HolderSupplier instance = new HolderSupplier();
    }
}
