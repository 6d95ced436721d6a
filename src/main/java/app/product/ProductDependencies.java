/*
 * Bundles the six b_2 suppliers that ProductPresenterFactory reads when it builds a
 * ProductsFiltersViewModel. Five come from the constructor, and the settings supplier is always
 * the shared HolderSupplier instance.
 */
package app.product;

import actionhandler.EventSink;
import actionhandler.EventSource;

import app.di10.AppComponent;
import app.error.ErrorHandler;
import app.filters.FilterState;
import app.filters.PropertyState;
import app.products.filters.GetProductsWithFiltersProvider;
import app.products.filters.GetProductsWithFiltersUseCase;
import app.supply.HolderSupplier;
import app.supply.SettingsHolder;

import z7.b_2;

public final class ProductDependencies {
    public final b_2<EventSink<String>> labelProvider;
    public final b_2<EventSource<PropertyState>> productProvider;
    public final b_2<SettingsHolder> settingsProvider;
    public final b_2<EventSink<FilterState>> stockProvider;
    public final b_2<ErrorHandler> userProvider;
    public final b_2<GetProductsWithFiltersUseCase> variantProvider;

    public ProductDependencies(AppComponent.UserProvider userProvider, AppComponent.ConfigProvider configProvider, AppComponent.LocaleProvider localeProvider, AppComponent.KeyValueProvider keyValueProvider, GetProductsWithFiltersProvider getProductsWithFiltersProvider) {
        HolderSupplier holderSupplier = HolderSupplier.Holder.INSTANCE;
        this.userProvider = userProvider;
        this.settingsProvider = holderSupplier;
        // Field names do not match their sources: productProvider holds the config provider,
        // stockProvider the locale provider and labelProvider the key-value provider. Follow the
        // parameter, not the field name, when rewiring.
        this.productProvider = configProvider;
        this.stockProvider = localeProvider;
        this.labelProvider = keyValueProvider;
        this.variantProvider = getProductsWithFiltersProvider;
    }
}
