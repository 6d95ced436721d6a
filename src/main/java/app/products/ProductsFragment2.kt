/*
 * Hosts the products navigation flow. It reads ProductsNavArgs from the INIT_ARGS argument and
 * starts on the product list screen built from them. Its screen component is created from a cached
 * ProductScreenComponent found by type.
 */
package app.products

import androidx.fragment.app.Fragment
import app.core.LazyProperty
import app.core.NavigationFragment
import app.di.ScreenModule
import app.di.products.ProductScreenComponent
import app.di.products.ProductsScreenComponent
import app.lifecycle.OwnerResolver
import kotlin.reflect.KProperty
import ru.teldevex.petshop.arguments.ProductsNavArgs

class ProductsFragment2 : NavigationFragment() {

    /**
     * Resolved lazily from the fragment arguments; a value of another type throws a named
     * ClassCastException, and a missing value fails the final cast.
     */
    private val args: ProductsNavArgs by LazyProperty { fragment: Fragment, _: KProperty<*> ->
        val value = fragment.arguments?.get("INIT_ARGS")
        if (value != null && value !is ProductsNavArgs) {
            throw ClassCastException("Property for INIT_ARGS has different class type")
        }
        value as ProductsNavArgs
    }

    override fun getStartScreen(): FragmentScreen = ProductsListFragmentFactory(args)

    override fun injectDependencies() {
        OwnerResolver.resolve(this).setListener(this)
    }

    override fun createComponent() = ProductsScreenComponent(
        ScreenModule(),
        OwnerResolver.findCache(TypeMatcher(0)) as ProductScreenComponent
    )

    companion object

}
