/*
 * Provider whose get builds a new PaymentTypeBottomSheetLauncher on each call; SingletonHolder
 * keeps one shared instance of this provider, created when the holder class is first used.
 */
package app.tallaren;

import javax.inject.Provider;

public final class StateFactoryProvider implements Provider {

    public static final class SingletonHolder {
        public static final StateFactoryProvider instance = new StateFactoryProvider();
    }

    @Override
    public final Object get() {
        return new PaymentTypeBottomSheetLauncher();
    }
}
