package app.di.providers3;

import inject.InstanceProvider;

/**
 * Provider that returns the DialogLauncher object on every get call.
 */
public final class DefaultFactoryProvider implements InstanceProvider {

    public static final class Holder {
        public static final DefaultFactoryProvider INSTANCE = new DefaultFactoryProvider();
    }

    @Override
    public final Object get() {
        return DialogLauncher.INSTANCE;
    }
}
