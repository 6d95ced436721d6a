/*
 * Wires the product screen's dependencies from an AppComponent. The constructor builds a graph of
 * factory and provider objects and keeps two of them in fields, while each nested class adapts one
 * AppComponent accessor to javax.inject.Provider. Nothing is fetched from the AppComponent while
 * the graph is built; each nested provider calls its accessor only when its get() runs, and again
 * on every later call. injectCallback fills a ProductScreen's navigator holder and router from
 * audienceId and the provider in productViewModelFactory, and getScreenComponent hands out the
 * view-model factory wrapped in messageHolderProvider. Both methods read fields the constructor
 * assigns, so it must finish first.
 */
package app.injection;

import B4.E_2;

import android.content.Context;

import app.auth.TokenManager;
import app.availability.AvailabilityFactory;
import app.base.viewmodel.StringResources;
import app.cart.CartFactory;
import app.catalog.CatalogFactory;
import app.delivery.DeliveryFactory;
import app.delivery.DeliveryOptionsFactory;
import app.delivery.DeliveryTimeFactory;
import app.delivery.PickupOptionsFactory;
import app.delivery.PickupPointsFactory;
import app.delivery.PickupStoresFactory;
import app.di.factories.ModuleFactory;
import app.dispatchers.DispatcherProvider;
import app.domain.profile.ProfileFactory;
import app.domain.profile.RouterFactory;
import domain.express.ExpressManager;
import app.formatting.FormatterFactory;
import app.location.AddressRepository;
import app.location.CityRepository;
import app.navigation.Component;
import app.navigation2.CiceroneModule;
import app.pickup.PickupFactory;
import app.pricing.PriceFactory;
import app.product.ProductInteractorFactory;
import app.products.ProductFactory;
import app.recommendations.RecommendationsFactory;
import app.resources.ResourceManager;
import app.reviews.ReviewsFactory;
import app.screen.product.ProductScreen;
import app.session.SessionManager;
import app.shipping.ShippingFactory;
import app.stock.StockFactory;
import app.storage.StorableFactory;
import app.viewmodels.ProductViewModelFactory;
import app.wishlist.FavoritesFactory;

import petshop.network.api.AutoOrderApi;
import petshop.network.api.CartApi;
import petshop.network.api.CatalogApi;
import petshop.network.api.OrdersApi;
import petshop.network.api.StockChecker;

import ru.midabex.app.feature_product.screen.ProductFragment;
import ru.midabex.app.feature_product.screen.ProductViewModel;
import ru.midabex.app.feature_product.screen.ProductViewModelFactoryImpl;

import javax.inject.Provider;

public final class ProductComponent implements ProductInjector {
    /**
     * Navigation component passed to ModuleFactory, to the second RouterFactory and to both static
     * calls in injectCallback.
     */
    public final Component audienceId;
    /**
     * Kept only so inject(ProductFragment) can call getClass on it; no other method here reads it.
     */
    public final StringResources module;
    /**
     * Built once by z7.a_2.a around ModuleFactory(2, audienceId). The same Provider instance goes
     * into the second RouterFactory and is queried by injectCallback.
     */
    public final Provider<qg.a_2<qg.c_2>> productViewModelFactory;
    /**
     * Wraps a ProductViewModelFactoryImpl built over the whole factory graph; getScreenComponent
     * reads its b field.
     */
    public final n6.a_2 messageHolderProvider;

    /**
     * All four fields are assigned here. productViewModelFactory is set before the graph is built
     * because the second RouterFactory near the end reads it.
     */
    public ProductComponent(StringResources module, Component audienceId, AppComponent component) {
        this.audienceId = audienceId;
        this.module = module;
        this.productViewModelFactory = z7.a_2.a(new ModuleFactory(2, audienceId));
        // Each provider below only stores the AppComponent, so building them makes no call into
        // it; an accessor runs only once some get() is called.
        ResourceManagerProvider resourceManagerProvider = new ResourceManagerProvider(component);
        ProductRepositoryProvider productRepositoryProvider = new ProductRepositoryProvider(component);
        DispatchersProvider dispatchersProvider = new DispatchersProvider(component);
        TokenManagerProvider tokenManagerProvider = new TokenManagerProvider(component);
        // tokenManagerProvider is shared by ProfileFactory, PriceFactory, CatalogFactory and
        // StockFactory, so all of them reach the same AppComponent accessor.
        ProfileFactory profileFactory = new ProfileFactory(tokenManagerProvider, 0);
        StorableProvider storableProvider = new StorableProvider(component);
        StorableFactory storableFactory = new StorableFactory(2, storableProvider);
        // This RouterFactory combines the profile and storable factories and feeds ProductFactory,
        // RecommendationsFactory and ProductInteractorFactory. The class is built again further
        // down with audienceId and productViewModelFactory, a different argument shape.
        RouterFactory profileDataFactory = new RouterFactory(profileFactory, storableFactory);
        SessionManagerProvider sessionManagerProvider = new SessionManagerProvider(component);
        CartApiProvider cartApiProvider = new CartApiProvider(component);
        OrdersApiProvider ordersApiProvider = new OrdersApiProvider(component);
        PriceFactory priceFactory = new PriceFactory(cartApiProvider, ordersApiProvider, tokenManagerProvider, 1);
        // cartFactory combines the session manager with PriceFactory. It is reused by
        // ProductFactory, RecommendationsFactory and ProductInteractorFactory, so all three share
        // one instance.
        CartFactory cartFactory = new CartFactory(sessionManagerProvider, priceFactory);
        ProductFactory productFactory = new ProductFactory(productRepositoryProvider, dispatchersProvider, profileDataFactory, cartFactory, 1);
        TrafficSourceProvider trafficSourceProvider = new TrafficSourceProvider(component);
        CatalogApiProvider catalogApiProvider = new CatalogApiProvider(component);
        StockCheckerProvider stockCheckerProvider = new StockCheckerProvider(component);
        // catalogFactory is the shared base for DeliveryFactory and all three pickup factories.
        CatalogFactory catalogFactory = new CatalogFactory(catalogApiProvider, stockCheckerProvider, tokenManagerProvider);
        CityRepositoryProvider cityRepositoryProvider = new CityRepositoryProvider(component);
        CartManagerProvider cartManagerProvider = new CartManagerProvider(component);
        // deliveryFactory feeds DeliveryOptionsFactory, ShippingFactory and an AvailabilityFactory
        // with int 2. AvailabilityFactory is built a second time with int 0 over the application
        // context, so the two instances differ in both input and int argument.
        DeliveryFactory deliveryFactory = new DeliveryFactory(catalogFactory, dispatchersProvider, cityRepositoryProvider, cartManagerProvider);
        DeliveryOptionsFactory deliveryOptionsFactory = new DeliveryOptionsFactory(deliveryFactory);
        ShippingFactory shippingFactory = new ShippingFactory(deliveryFactory, 1);
        AvailabilityFactory availabilityFactory = new AvailabilityFactory(deliveryFactory, 2);
        DeliveryTimeFactory deliveryTimeFactory = new DeliveryTimeFactory(dispatchersProvider);
        AddressRepositoryProvider addressRepositoryProvider = new AddressRepositoryProvider(component);
        // PickupFactory, PickupPointsFactory and PickupStoresFactory take the same three inputs;
        // PickupOptionsFactory then merges them.
        PickupFactory pickupFactory = new PickupFactory(catalogFactory, dispatchersProvider, addressRepositoryProvider, 1);
        PickupPointsFactory pickupPointsFactory = new PickupPointsFactory(catalogFactory, dispatchersProvider, addressRepositoryProvider);
        PickupStoresFactory pickupStoresFactory = new PickupStoresFactory(catalogFactory, dispatchersProvider, addressRepositoryProvider);
        PickupOptionsFactory pickupOptionsFactory = new PickupOptionsFactory(pickupFactory, pickupPointsFactory, pickupStoresFactory);
        ExpressManagerProvider expressManagerProvider = new ExpressManagerProvider(component);
        AutoOrderApiProvider autoOrderApiProvider = new AutoOrderApiProvider(component);
        StockFactory stockFactory = new StockFactory(autoOrderApiProvider, tokenManagerProvider, 1);
        FormatterFactory formatterFactory = new FormatterFactory(dispatchersProvider, 2);
        // RecommendationsFactory reuses profileDataFactory and cartFactory, so recommendations and
        // the product interactor share those factory instances.
        RecommendationsFactory recommendationsFactory = new RecommendationsFactory(profileDataFactory, formatterFactory, cartFactory, stockFactory);
        // Gathers eleven inputs from across the graph: product, traffic source, profile data, the
        // three delivery wrappers, delivery time, cart, pickup options, express manager and
        // recommendations.
        ProductInteractorFactory productInteractorFactory = new ProductInteractorFactory(productFactory, trafficSourceProvider, profileDataFactory, deliveryOptionsFactory, shippingFactory, availabilityFactory, deliveryTimeFactory, cartFactory, pickupOptionsFactory, expressManagerProvider, recommendationsFactory);
        RecentlyViewedProvider recentlyViewedProvider = new RecentlyViewedProvider(component);
        // Reads this.productViewModelFactory, which is why that field is assigned at the top of
        // the constructor.
        RouterFactory routerFactory = new RouterFactory(audienceId, this.productViewModelFactory);
        // ReviewsFactory combines recently viewed products with the router factory built just
        // above.
        ReviewsFactory reviewsFactory = new ReviewsFactory(recentlyViewedProvider, routerFactory, 1);
        WishlistProvider wishlistProvider = new WishlistProvider(component);
        // FavoritesFactory shares cartManagerProvider with DeliveryFactory.
        FavoritesFactory favoritesFactory = new FavoritesFactory(wishlistProvider, cartManagerProvider, 1);
        ApplicationContextProvider applicationContextProvider = new ApplicationContextProvider(component);
        AvailabilityFactory contextFactory = new AvailabilityFactory(applicationContextProvider, 0);
        // The view-model factory joins resources, the product interactor, reviews, favorites and
        // the application context; it is wrapped once more before being stored.
        ProductViewModelFactory viewModelFactory = new ProductViewModelFactory(resourceManagerProvider, productInteractorFactory, reviewsFactory, favoritesFactory, contextFactory);
        // Assigned last; getScreenComponent depends on this field.
        this.messageHolderProvider = n6.a_2.a(new ProductViewModelFactoryImpl(viewModelFactory));
    }

    @Override
    public final void injectCallback(ProductScreen target) {
        // productViewModelFactory.get() runs twice, once for the navigator holder and once for the
        // router. Both results go to static calls together with audienceId. Only the target's
        // navigatorHolder and router fields are assigned.
        qg.a_2<qg.c_2> cicerone = this.productViewModelFactory.get();
        Component navigationModule = this.audienceId;
        target.navigatorHolder = CiceroneModule.provideNavigatorHolder(navigationModule, cicerone);
        target.router = RouterFactory.provideRouter(navigationModule, this.productViewModelFactory.get());
    }

    @Override
    public final void inject(ProductFragment target) {
        // getClass on module and target throws NullPointerException if either is null; otherwise
        // the fragment receives no fields here.
        this.module.getClass();
        target.getClass();
    }

    @Override
    public final ProductViewModel.Factory getScreenComponent() {
        // Reads field b of messageHolderProvider and casts it; a value of any other type throws
        // ClassCastException here.
        return (ProductViewModel.Factory) this.messageHolderProvider.b;
    }

    /**
     * Like every nested provider, holds the AppComponent and calls one accessor on each get().
     * This one passes the ResourceManager through E_2.c before returning it.
     */
    public static final class ResourceManagerProvider implements Provider {
        public final AppComponent component;

        public ResourceManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            ResourceManager resourceManager = this.component.getResourceManager();
            E_2.c(resourceManager);
            return resourceManager;
        }
    }

    /**
     * Returns productRepository() directly, without the E_2.c step. trafficSource, cartManager,
     * recentlyViewedProductsRepository and wishlistProductsRepository are returned the same way.
     */
    public static final class ProductRepositoryProvider implements Provider {
        public final AppComponent component;

        public ProductRepositoryProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return this.component.productRepository();
        }
    }

    /**
     * Shared by ProductFactory, DeliveryFactory, DeliveryTimeFactory, FormatterFactory and all
     * three pickup factories; a get() from any of them calls getDispatcherProvider again.
     */
    public static final class DispatchersProvider implements Provider {
        public final AppComponent component;

        public DispatchersProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            DispatcherProvider dispatcherProvider = this.component.getDispatcherProvider();
            E_2.c(dispatcherProvider);
            return dispatcherProvider;
        }
    }

    public static final class TokenManagerProvider implements Provider {
        public final AppComponent component;

        public TokenManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            TokenManager tokenManager = this.component.getTokenManager();
            E_2.c(tokenManager);
            return tokenManager;
        }
    }

    /**
     * Returns the preference storable typed over three String parameters, passed through E_2.c
     * like the other typed accessors.
     */
    public static final class StorableProvider implements Provider {
        public final AppComponent component;

        public StorableProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            ru.teldevex.roboswag.core.observables.storable.b_2<String, String, String> storable = this.component.getPreferenceStorable();
            E_2.c(storable);
            return storable;
        }
    }

    public static final class SessionManagerProvider implements Provider {
        public final AppComponent component;

        public SessionManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            SessionManager sessionManager = this.component.getSessionManager();
            E_2.c(sessionManager);
            return sessionManager;
        }
    }

    /**
     * CartApiProvider and OrdersApiProvider both feed PriceFactory, alongside the token manager.
     */
    public static final class CartApiProvider implements Provider {
        public final AppComponent component;

        public CartApiProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            CartApi cartApi = this.component.getCartApi();
            E_2.c(cartApi);
            return cartApi;
        }
    }

    public static final class OrdersApiProvider implements Provider {
        public final AppComponent component;

        public OrdersApiProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            OrdersApi ordersApi = this.component.getOrdersApi();
            E_2.c(ordersApi);
            return ordersApi;
        }
    }

    public static final class TrafficSourceProvider implements Provider {
        public final AppComponent component;

        public TrafficSourceProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return this.component.trafficSource();
        }
    }

    public static final class CatalogApiProvider implements Provider {
        public final AppComponent component;

        public CatalogApiProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            CatalogApi catalogApi = this.component.getCatalogApi();
            E_2.c(catalogApi);
            return catalogApi;
        }
    }

    /**
     * Paired with CatalogApiProvider in CatalogFactory.
     */
    public static final class StockCheckerProvider implements Provider {
        public final AppComponent component;

        public StockCheckerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            StockChecker stockChecker = this.component.getStockChecker();
            E_2.c(stockChecker);
            return stockChecker;
        }
    }

    public static final class CityRepositoryProvider implements Provider {
        public final AppComponent component;

        public CityRepositoryProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            CityRepository cityRepository = this.component.getCityRepository();
            E_2.c(cityRepository);
            return cityRepository;
        }
    }

    /**
     * Shared by DeliveryFactory and FavoritesFactory, so both read the same accessor.
     */
    public static final class CartManagerProvider implements Provider {
        public final AppComponent component;

        public CartManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return this.component.cartManager();
        }
    }

    public static final class AddressRepositoryProvider implements Provider {
        public final AppComponent component;

        public AddressRepositoryProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            AddressRepository addressRepository = this.component.getAddressRepository();
            E_2.c(addressRepository);
            return addressRepository;
        }
    }

    public static final class ExpressManagerProvider implements Provider {
        public final AppComponent component;

        public ExpressManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            ExpressManager expressManager = this.component.getExpressManager();
            E_2.c(expressManager);
            return expressManager;
        }
    }

    /**
     * Feeds only StockFactory, together with the token manager.
     */
    public static final class AutoOrderApiProvider implements Provider {
        public final AppComponent component;

        public AutoOrderApiProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            AutoOrderApi autoOrderApi = this.component.getAutoOrderApi();
            E_2.c(autoOrderApi);
            return autoOrderApi;
        }
    }

    public static final class RecentlyViewedProvider implements Provider {
        public final AppComponent component;

        public RecentlyViewedProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return this.component.recentlyViewedProductsRepository();
        }
    }

    public static final class WishlistProvider implements Provider {
        public final AppComponent component;

        public WishlistProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            return this.component.wishlistProductsRepository();
        }
    }

    /**
     * Supplies the Context for the AvailabilityFactory built with int 0, which then reaches the
     * view-model factory.
     */
    public static final class ApplicationContextProvider implements Provider {
        public final AppComponent component;

        public ApplicationContextProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            Context applicationContext = this.component.applicationContext();
            E_2.c(applicationContext);
            return applicationContext;
        }
    }
}
