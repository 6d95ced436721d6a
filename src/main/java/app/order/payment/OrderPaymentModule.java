package app.order.payment;

import app.placemark.PlacemarkManager;
import auth.TokenManager;
import dagger.internal.Provider;
import petshop.network.api.OrdersApi;

/**
 * Provider of the OrdersRepository: a new repository per get() over the orders API, the token
 * manager and the placemark manager.
 */
public final class OrderPaymentModule implements Provider<OrdersRepository> {
    public final Provider<?> ordersApiProvider;
    public final Provider<?> tokenManagerProvider;
    public final Provider<?> placemarkManagerProvider;

    public OrderPaymentModule(Provider<?> ordersApiProvider, Provider<?> tokenManagerProvider, Provider<?> placemarkManagerProvider) {
        this.ordersApiProvider = ordersApiProvider;
        this.tokenManagerProvider = tokenManagerProvider;
        this.placemarkManagerProvider = placemarkManagerProvider;
    }

    @Override
    public OrdersRepository get() {
        return new OrdersRepository((OrdersApi) ordersApiProvider.get(), (TokenManager) tokenManagerProvider.get(),
                (PlacemarkManager) placemarkManagerProvider.get());
    }
}
