/*
 * Builds a new PostDeviceUseCase on each get() from a DeviceApi, a ProductSummary and a
 * TextSource. The first two come from the constructor arguments. The TextSource always comes from
 * the shared TextSourceFactory instance, so callers cannot supply a different one.
 */
package app.di.providers2;

import environment.ServiceProvider;
import app.device.DeviceApi;

import app.api.ProductSummary;
import app.api.TextSource;

import app.device.DomainModuleProvider;
import environment.TextSourceFactory;

public final class PaymentControllerFactory implements z7.b_2 {

    public final z7.b_2<DeviceApi> repositoryProvider;
    public final z7.b_2<ProductSummary> cartProvider;
    public final z7.b_2<TextSource> priceProvider;

    public PaymentControllerFactory(ServiceProvider serviceProvider,
                                    DomainModuleProvider domainModuleProvider) {
        // Read from the singleton holder during construction, so every factory built here uses
        // that same instance.
        TextSourceFactory priceHolder = TextSourceFactory.SingletonHolder.instance;
        this.repositoryProvider = serviceProvider;
        this.cartProvider = domainModuleProvider;
        this.priceProvider = priceHolder;
    }

    @Override
    public Object get() {
        return new PostDeviceUseCase(
                this.repositoryProvider.get(),
                this.cartProvider.get(),
                this.priceProvider.get()
        );
    }
}
