package app.di4

import petshop.network.api.ExpressAddressApi
import retrofit2.Retrofit

/** The stateless network module that the Moshi and API providers (AdapterFactoryProvider, ServiceProvider) are built with. */
class AppModule {
    fun provideExpressAddressApi(retrofit: Retrofit): ExpressAddressApi = retrofit.create(ExpressAddressApi::class.java)
}
