/*
 * Provider whose kind, fixed at construction, selects which object get() builds from the two
 * wrapped providers. Each call fetches first then second and returns a new instance, so nothing is
 * cached.
 */
package feature.address.data;

import petshop.network.api.AddressApi;
import petshop.network.api.EmptyApiMarker;

import app.auth3.TokenManager;

import app.cart5.GetCartDataUseCase;

import app.order.payment.OrdersRepository;

import app.order.domain.RepeatOrderAndUpdateCartUseCase;

import token.MigrationRepository;

import javax.inject.Provider;

import ru.teldevex.roboswag.core.observables.storable.b_2;

public final class ValueFactory implements Provider {
    /**
     * 0 builds an AddressRepository, 1 a RepeatOrderAndUpdateCartUseCase, and any other value,
     * negatives included, a MigrationRepository.
     */
    public final int kind;
    public final Provider first;
    public final Provider second;

    public ValueFactory(final Provider first, final Provider second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // The casts assume the providers match kind; a mismatched provider throws
                // ClassCastException here.
                AddressApi api = (AddressApi) first.get();
                TokenManager tokenProvider = (TokenManager) second.get();
                return new AddressRepository(api, tokenProvider);
            case 1:
                OrdersRepository repository = (OrdersRepository) first.get();
                GetCartDataUseCase useCase = (GetCartDataUseCase) second.get();
                return new RepeatOrderAndUpdateCartUseCase(repository, useCase);
            default:
                EmptyApiMarker marker = (EmptyApiMarker) first.get();
                b_2 result = (b_2) second.get();
                return new MigrationRepository(marker, result);
        }
    }
}
