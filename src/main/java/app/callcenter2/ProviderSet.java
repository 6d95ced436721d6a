/*
 * Carries four InstanceProvider references, fixed at construction, that ScreenComponentFactory
 * reads when building a CallCenterViewModel.
 */
package app.callcenter2;

import inject.InstanceProvider;

public final class ProviderSet {
    /**
     * ScreenComponentFactory casts the values of these four providers, in this order, to
     * ScreenDependencies, OrderStepListener, ItemListener and ContextStringProvider, whatever the
     * field names suggest.
     */
    public final InstanceProvider cacheProvider;
    public final InstanceProvider apiProvider;
    public final InstanceProvider clockProvider;
    public final InstanceProvider scopeProvider;

    public ProviderSet(InstanceProvider cacheProvider, InstanceProvider apiProvider, InstanceProvider clockProvider, InstanceProvider scopeProvider) {
        this.cacheProvider = cacheProvider;
        this.apiProvider = apiProvider;
        this.clockProvider = clockProvider;
        this.scopeProvider = scopeProvider;
    }
}
