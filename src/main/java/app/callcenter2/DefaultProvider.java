/*
 * Supplies CallCenterNavigator instances through InstanceProvider: every get call returns a new
 * one, and Holder.INSTANCE offers one shared provider.
 */
package app.callcenter2;

import inject.InstanceProvider;

public final class DefaultProvider implements InstanceProvider {

    public static final class Holder {
        public static final DefaultProvider INSTANCE = new DefaultProvider();
    }

    @Override
    public final Object get() {
        return new CallCenterNavigator();
    }
}
