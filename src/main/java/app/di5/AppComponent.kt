/*
 * Gathers the component and dependency interfaces of many features into one type. A single
 * implementation can then be passed to each feature as that feature's own interface. Beyond what
 * it inherits, it declares three injection entry points: one for the activity, one for the
 * application object and one for the notification service.
 */
package app.di5

import ru.teldevex.petshop.App
import ru.teldevex.petshop.SingleActivity
import ru.teldevex.petshop.notifications.PetshopNotificationService

/** Application-wide component that combines the feature component interfaces. */
interface AppComponent :
    app.login.CoreComponent,
    app.di3.CoreComponent,
    app.component.ParentComponent,
    app.navigation8.ScreenHost,
    app.di6.FeatureComponent,
    app.catalog.di.AppDependencies,
    app.di8.AppComponent,
    app.more2.MoreDependencies,
    app.di4.AppComponent,
    app.di.module.CoreComponent,
    app.di2.AppComponent,
    app.presenter.ScreenComponent,
    app.injection.AppComponent,
    app.di.products.ProductScreenComponent,
    app.di10.MainComponent,
    app.injection.screen.ScreenComponent,
    app.dialog.OrderScreenDependencies,
    app.di7.AppComponent,
    app.modules.ModulesComponent,
    app.di.component2.ShopDependencies,
    app.screens.ScreensComponent,
    app.orderproducts.di.OrderProductsComponent,
    app.features.FeaturesComponent,
    app.di9.HostComponent,
    app.chat.ExtendedSink,
    app.promo.state.PromoState,
    scope.ScopeOwner,
    app.cart.api.CartApi,
    app.favorites.AppComponent,
    app.debug.di.DebugPanelComponent2,
    app.screen.deps.ScreenDependencies,
    app.privacy.component.PrivacyPolicyDependencies,
    app.elvelor.GalvaVanComponent2,
    app.callback2.ResultProvider,
    app.contract.ScreenDependencies,
    app.navigation5.FeatureDependencies,
    app.dependencies.FeatureDependencies,
    app.search.bridge.AppComponent {
    /**
     * Each inject call fills the injected members of the given instance. It must run before that
     * instance reads any of them.
     */
    fun injectActivity(activity: SingleActivity)
    fun injectApp(app: App)
    fun injectNotificationService(service: PetshopNotificationService)
}
