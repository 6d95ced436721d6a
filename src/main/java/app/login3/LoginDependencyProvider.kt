/*
 * One Provider class builds one of three login-related objects, chosen by an integer id. The first
 * constructor takes any id and keeps a second provider as dependency. The second constructor fixes
 * id at 2 and keeps an AppModule instead. Each get() call builds its result from upstreamProvider
 * and dependency.
 */
package app.login3

import app.di4.AppModule
import app.di.inject.PostExpressAddressUseCase
import app.location.CityRepository
import app.messaging.MessageSender
import app.network.NetworkApi
import app.profile3.ProfileRepository
import dagger.internal.Preconditions
import javax.inject.Provider
import login.flow.LoginFlowListener
import retrofit2.Retrofit

class LoginDependencyProvider : Provider<Any> {
    private val id: Int
    private val dependency: Any
    private val upstreamProvider: Provider<*>

    constructor(upstreamProvider: Provider<*>, dependency: Provider<*>, id: Int) {
        this.id = id
        this.upstreamProvider = upstreamProvider
        this.dependency = dependency
    }

    constructor(appModule: AppModule, upstreamProvider: Provider<*>) {
        id = 2
        dependency = appModule
        this.upstreamProvider = upstreamProvider
    }

    override fun get(): Any {
        // Id 0 yields LoginFlowDependencies and 1 yields PostExpressAddressUseCase, both reading
        // dependency as a Provider. Any other id treats dependency as an AppModule and returns a
        // NetworkApi.
        return when (id) {
            0 -> {
                val loginFlowCoordinator = upstreamProvider.get() as LoginFlowListener
                val router = (dependency as Provider<*>).get() as MessageSender

                LoginFlowDependencies(loginFlowCoordinator, router)
            }
            1 -> {
                val cityRepository = upstreamProvider.get() as CityRepository
                val profileRepository = (dependency as Provider<*>).get() as ProfileRepository

                PostExpressAddressUseCase(cityRepository, profileRepository)
            }
            else -> {
                val retrofit = upstreamProvider.get() as Retrofit
                val appModule = dependency as AppModule

                // Dagger's check throws if create returns null, otherwise passes the API through.
                Preconditions.checkNotNullFromProvides(retrofit.create(NetworkApi::class.java))
            }
        }
    }
}
