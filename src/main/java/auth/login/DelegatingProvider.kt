/*
 * One provider class switches on id to build one of three objects from its two inputs. Id 0 builds
 * a LoginFlowHolder from a message sender and a login-flow listener. Id 1 builds a
 * CatalogRepository from a catalog API and a token manager. Any other id creates the city API from
 * Retrofit. Each get() call builds a new object, and nothing is cached here.
 */
package auth.login

import B4.E_2
import petshop.network.api.CatalogApi
import petshop.network.api.CityApi
import app.catalog.data.CatalogRepository
import app.di4.AppModule
import app.messaging.MessageSender
import login.flow.LoginFlowListener
import retrofit2.Retrofit
import session.TokenManager
import z7.b_2

class DelegatingProvider : b_2<Any> {
    val id: Int
    val dependency: Any
    val provider: b_2<*>

    /**
     * Keeps the dependency provider itself, and get() calls it again on every request for ids 0
     * and 1.
     */
    constructor(provider: b_2<*>, dependency: b_2<*>, id: Int) {
        this.id = id
        this.provider = provider
        this.dependency = dependency
    }

    override fun get(): Any {
        return when (id) {
            0 -> {
                val router = provider.get() as MessageSender
                val loginFlowCoordinator = (dependency as b_2<*>).get() as LoginFlowListener
                LoginFlowHolder(loginFlowCoordinator, router)
            }

            1 -> {
                val catalogApi = provider.get() as CatalogApi
                val tokenManager = (dependency as b_2<*>).get() as TokenManager
                CatalogRepository(catalogApi, tokenManager)
            }

            else -> {
                val retrofit = provider.get() as Retrofit
                val create = retrofit.create(CityApi::class.java)
                E_2.d(create)
                create
            }
        }
    }

    // The module instance is kept only for the Retrofit-backed provider (id 2).
    constructor(module: AppModule, provider: b_2<*>) {
        id = 2
        dependency = module
        this.provider = provider
    }
}
