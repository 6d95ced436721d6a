package app.placemark

import dagger.internal.Provider
import productinjection.ProductDependencies

/** The string provider of the product card, over the app's context. */
class ContextStringProviderImpl(private val component: ProductDependencies) : Provider<ContextStringProvider> {
    override fun get(): ContextStringProvider = ContextStringProvider(component.context())
}
