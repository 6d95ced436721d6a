/*
 * Provider whose get() always returns Boolean.FALSE. Holder.INSTANCE gives one shared instance.
 */
package app.provider;

import dagger.internal.Provider;

public final class FalseProvider implements Provider {

    @Override
    public final Object get() {
        return Boolean.FALSE;
    }

    public static final class Holder {
        public static final FalseProvider INSTANCE = new FalseProvider();
    }
}
