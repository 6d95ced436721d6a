package app.injection

import ru.midabex.app.feature_product.screen.ProductFragment
import ru.midabex.app.feature_product.screen.ProductViewModel

/** The product card's component as its fragment and the screens opened from it find it in the component store. */
interface ProductInjector {
    fun inject(target: ProductFragment)
    fun getScreenComponent(): ProductViewModel.Factory
}
