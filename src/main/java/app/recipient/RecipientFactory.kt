/*
 * A javax.inject Provider whose get() builds a new object on each call. The constructor that was
 * used fixes mode, and mode decides how the untyped provider and dependency fields are cast back.
 */
package app.recipient

import app.api.ApiService
import app.auth.TokenManager
import app.di.AppComponent
import app.network.ApiModule
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

// Режим 0 создаёт RecipientRepository, режим 1 создаёт ApiService через Retrofit
class RecipientFactory : Provider<Any> {
    val mode: Int
    val dependency: Any
    val provider: Provider<*>

    constructor(recipientApiProvider: Provider<*>, tokenManagerProvider: AppComponent.SwitchingProvider) {
        mode = 0
        provider = recipientApiProvider
        dependency = tokenManagerProvider
    }

    override fun get(): Any {
        when (mode) {
            0 -> {
                val recipientApi = provider.get() as RecipientApi
                // The dependency is itself a provider, so the TokenManager is fetched only when
                // get() runs.
                val tokenManager = (dependency as Provider<*>).get() as TokenManager
                return RecipientRepository(recipientApi, tokenManager)
            }
            else -> {
                val retrofit = provider.get() as Retrofit
                dependency as ApiModule
                val api = retrofit.create(ApiService::class.java)
                // Throws if Retrofit returned null, so null is never passed on to consumers.
                Preconditions.checkNotNullFromProvides(api)
                return api
            }
        }
    }

    constructor(module: ApiModule, retrofitProvider: Provider<*>) {
        mode = 1
        dependency = module
        provider = retrofitProvider
    }
}
