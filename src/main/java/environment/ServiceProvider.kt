package environment

import android.content.Context
import app.di4.AppModule
import petshop.network.api.ProductApi
import retrofit2.Retrofit

// Shared by two bindings: kind 0 builds a DeviceInfoProvider, kind 1 creates the ProductApi service.
internal class ServiceProvider : z7.b_2<Any> {
    constructor(
        contextProvider: n6.a_2,
        urlProvider: z7.b_2<String>,
    ) {
        // Kind 0 pairs a Context provider with a URL provider.
        this.kind = 0
        this.delegate = contextProvider
        this.source = urlProvider
    }

    @Override
    override fun `get`(): Any {
        // Casts rely on the constructor used; the kind value decides which types delegate and
        // source hold.
        when (kind) {
            0 -> {
                val context = delegate.get() as Context
                val url = (source as z7.b_2<*>).get() as String
                return DeviceInfoProvider(context, url)
            }
            else -> {
                val retrofit = delegate.get() as Retrofit
                // The module instance is only checked for null.
                (source as AppModule).javaClass
                val productApi = retrofit.create(ProductApi::class.java)
                // The created service goes through a check before it is returned.
                B4.E_2.d(productApi)
                return productApi
            }
        }
    }

    constructor(
        appModule: AppModule,
        retrofitProvider: z7.b_2<Retrofit>,
    ) {
        // Kind 1 stores the module as source and the Retrofit provider as delegate.
        this.kind = 1
        this.source = appModule
        this.delegate = retrofitProvider
    }

    private val delegate: z7.b_2<*>
    private val source: Any
    private val kind: Int
}
