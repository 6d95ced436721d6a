/*
 * Builds one of four objects on each get() from the single wrapped provider's value, chosen by the
 * index given at construction, and returns a new instance on every call.
 */
package app.device;

import app.bank.TelteVelRepository;

import app.di.inject.SearchCitiesUseCase;

import app.location.CityRepository;

import app.order.payment.OrdersRepository;

import app.order.usecase.GetOrderActionsUseCase;

import app.purchase.sbp.SbpRepositoryHolder;

public final class StorableModuleProvider implements dagger.internal.Provider {
    public final dagger.internal.Provider provider;
    public final int index;

    public StorableModuleProvider(dagger.internal.Provider provider, int i) {
        this.index = i;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // Index 0 turns the storable b_2 value into a DeviceIdRepository, 1 turns a
        // TelteVelRepository into an SbpRepositoryHolder, and 2 turns a CityRepository into a
        // SearchCitiesUseCase. Any other value, such as 3 or -1, turns an OrdersRepository into a
        // GetOrderActionsUseCase. The provider's value must have the type its index expects,
        // otherwise the cast throws ClassCastException.
        switch (index) {
            case 0: {
                ru.teldevex.roboswag.core.observables.storable.b_2 storable = (ru.teldevex.roboswag.core.observables.storable.b_2) provider.get();
                return new DeviceIdRepository(storable);
            }
            case 1: {
                TelteVelRepository telteVelRepository = (TelteVelRepository) provider.get();
                return new SbpRepositoryHolder(telteVelRepository);
            }
            case 2: {
                CityRepository cityRepository = (CityRepository) provider.get();
                return new SearchCitiesUseCase(cityRepository);
            }
            default: {
                OrdersRepository ordersRepository = (OrdersRepository) provider.get();
                return new GetOrderActionsUseCase(ordersRepository);
            }
        }
    }
}
