package app.network

import app.cart2.CartStore
import app.cart5.ProductsInCartHolder as ProductsInCartHolder2
import environment.ApiEnvironmentRepository
import com.squareup.moshi.Moshi as D_2
import dagger.internal.Provider as b_2

// factoryId selects which dependency is built from the delegate's value
class NetworkFactoryProvider(
    val delegate: b_2<*>,
    val factoryId: Int,
) : b_2<Any> {

    /**
     * Any factoryId other than 0 or 1 builds ProductsInCartHolder2, so the delegate must then
     * supply a CartStore or the cast throws.
     */
    override fun get(): Any = when (factoryId) {
        0 -> AuthErrorMapper(delegate.get() as D_2)
        1 -> {
            // The cast only checks the delegate's type; the returned base URL is fixed and ignores
            // it.
            delegate.get() as ApiEnvironmentRepository
            "https://api-mobile.storefront.example/"
        }
        else -> ProductsInCartHolder2(delegate.get() as CartStore)
    }
}
