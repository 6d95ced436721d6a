/*
 * A single Provider class that builds one of three network-layer values on each get call. It casts
 * the delegate's value to the type the chosen branch needs.
 */
package app.network

import app.cart2.CartStore
import app.cart5.ProductsInCartHolder as ProductsInCartHolder2
import environment.ApiEnvironmentRepository
import com.squareup.moshi.Moshi
import dagger.internal.Provider

// factoryId selects which dependency is built from the delegate's value
class NetworkFactoryProvider(
    val delegate: Provider<*>,
    val factoryId: Int,
) : Provider<Any> {

    /**
     * Ids 0 and 1 are matched exactly, and any other value falls to the cart branch. Each call
     * builds a new object, and a wrong delegate type throws ClassCastException here.
     */
    override fun get(): Any = when (factoryId) {
        0 -> AuthErrorMapper(delegate.get() as Moshi)
        1 -> {
            delegate.get() as ApiEnvironmentRepository
            "https://api-mobile.storefront.example/"
        }
        else -> ProductsInCartHolder2(delegate.get() as CartStore)
    }
}
