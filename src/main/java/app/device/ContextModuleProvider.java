/*
 * Builds one of three objects on each get() from the single wrapped provider's value, choosing
 * which by the index fixed at construction.
 */
package app.device;

import android.content.Context;

import app.cart5.CartDepsManager;
import app.cart5.EditCartUseCase;

import app.order.payment.OrdersRepository;

import app.order.usecase.GetOrderDetailsUseCase;

public final class ContextModuleProvider implements dagger.internal.Provider {
    public final int index;
    public final dagger.internal.Provider provider;

    public ContextModuleProvider(dagger.internal.Provider provider, int i) {
        this.index = i;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // Index 0 casts the provider's value to Context and returns a DeviceInfo, and 1 casts it
        // to CartDepsManager for an EditCartUseCase. Any other index, negative ones included,
        // casts it to OrdersRepository for a GetOrderDetailsUseCase. A provider whose value has
        // the wrong type for its index makes get() throw ClassCastException.
        switch (index) {
            case 0: {
                Context context = (Context) provider.get();
                return new DeviceInfo(context);
            }
            case 1: {
                CartDepsManager cartDepsManager = (CartDepsManager) provider.get();
                return new EditCartUseCase(cartDepsManager);
            }
            default: {
                OrdersRepository ordersRepository = (OrdersRepository) provider.get();
                return new GetOrderDetailsUseCase(ordersRepository);
            }
        }
    }
}
