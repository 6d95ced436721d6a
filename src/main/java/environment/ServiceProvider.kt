/*
 * Acts as a Dagger provider whose behavior is fixed by which constructor built it; each get call
 * builds a new object rather than caching one.
 */
package environment

import android.content.Context
import app.di4.AppModule
import petshop.network.api.ProductApi
import retrofit2.Retrofit

// Shared by two bindings: kind 0 builds a DeviceInfoProvider, kind 1 creates the ProductApi service.
internal class ServiceProvider : dagger.internal.Provider<Any> {
    constructor(
        contextProvider: dagger.internal.Provider<Context>,
        urlProvider: dagger.internal.Provider<String>,
    ) {
        this.kind = 0
        this.delegate = contextProvider
        this.source = urlProvider
    }

    @Override
    override fun `get`(): Any {
        when (kind) {
            0 -> {
                val context = delegate.get() as Context
                // For this kind, source holds the URL provider, so the URL is resolved again on
                // every call.
                val url = (source as dagger.internal.Provider<*>).get() as String
                return DeviceInfoProvider(context, url)
            }
            else -> {
                val retrofit = delegate.get() as Retrofit
                // The module instance is only checked for null.
                (source as AppModule).javaClass
                val productApi = retrofit.create(ProductApi::class.java)
                // Throws if Retrofit returned null, so get never hands a null service to its
                // consumer.
                dagger.internal.Preconditions.checkNotNullFromProvides(productApi)
                return productApi
            }
        }
    }

    constructor(
        appModule: AppModule,
        retrofitProvider: dagger.internal.Provider<Retrofit>,
    ) {
        this.kind = 1
        this.source = appModule
        this.delegate = retrofitProvider
    }

    /**
     * Holds the Context provider for kind 0 and the Retrofit provider for kind 1; source likewise
     * holds the URL provider or the AppModule.
     */
    private val delegate: dagger.internal.Provider<*>
    private val source: Any
    private val kind: Int
}
