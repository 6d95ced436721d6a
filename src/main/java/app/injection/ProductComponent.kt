package app.injection

import app.autoorder4.FavoriteActionsProvider
import app.base.viewmodel.StringResources
import app.placemark.ContextStringProviderImpl
import app.product4.ProductScreenHolder
import app.productdetails.ProductDetailsProvider
import app.screen.ScreenDependencies
import core.Component
import dagger.internal.Provider
import productflow.ProductFlowProvider
import productinjection.ProductDependencies
import ru.midabex.app.feature_product.screen.ProductFragment
import ru.midabex.app.feature_product.screen.ProductViewModel
import ru.midabex.app.feature_product.screen.ProductViewModelFactoryImpl

/**
 * The product card's component, in the version ProductFragment, ProductViewModel and ProductScreenHolder are
 * written against (ProductComponent.java is another version, out of the build: README). The view model's five
 * dependencies are read from the app's component at get(), when the view model is made.
 */
class ProductComponent(
    private val module: StringResources,
    private val navigation: Component,
    component: ProductDependencies,
) : ProductInjector {

    /** The screens' shared dependencies (ProductScreenHolder's first provider). */
    class StateProvider(private val component: ProductDependencies) : Provider<ScreenDependencies> {
        override fun get(): ScreenDependencies = component.screenDependencies()
    }

    private val viewModelFactory: ProductViewModel.Factory = ProductViewModelFactoryImpl(
        ProductScreenHolder(
            StateProvider(component),
            ProductDetailsProvider(component),
            ProductFlowProvider(component),
            FavoriteActionsProvider(component),
            ContextStringProviderImpl(component),
        )
    )

    /** The fragment has no injected members. */
    override fun inject(target: ProductFragment) = Unit

    override fun getScreenComponent(): ProductViewModel.Factory = viewModelFactory
}
