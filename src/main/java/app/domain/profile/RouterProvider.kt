/*
 * One Provider class serves two bindings, and which one depends on the constructor that ran. The
 * two-provider constructor builds a new IsUserAuthorizedInteractor on each get from whatever its
 * two providers return. The module constructor returns the instance held by the value holder. The
 * meaning of provider and source changes with variant, so their casts in get rely on it.
 */
package app.domain.profile

import app.messaging.ValueHolder as Cicerone
import app.messaging.MessageSender as Router
import token.AccessTokenRepository
import kotlin.Any
import dagger.internal.Provider

/**
 * Provides either an [IsUserAuthorizedInteractor] or a [Router], depending on the constructor used.
 */
class RouterProvider : Provider<Any> {

    /**
     * Set to 0 by the interactor constructor and to 1 by the module constructor; get treats any
     * value other than 0 as the router case.
     */
    private val variant: Int
    private val provider: Provider<*>
    private val source: Any

    constructor(module: Any, ciceroneProvider: Provider<*>) {
        variant = 1
        source = module
        provider = ciceroneProvider
    }

    constructor(
        isRefreshTokenValidUseCaseFactory: Provider<*>,
        accessTokenRepositoryFactory: Provider<*>
    ) {
        variant = 0
        provider = isRefreshTokenValidUseCaseFactory
        source = accessTokenRepositoryFactory
    }

    override fun get(): Any {
        return when (variant) {
            0 -> {
                val isRefreshTokenValidUseCase = provider.get() as IsRefreshTokenValidUseCase
                val accessTokenRepository = (source as Provider<*>).get() as AccessTokenRepository
                IsUserAuthorizedInteractor(isRefreshTokenValidUseCase, accessTokenRepository)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val cicerone = provider.get() as Cicerone<Router>
                getRouter(source, cicerone)
            }
        }
    }

    companion object {

        @JvmStatic
        fun getRouter(module: Any, cicerone: Cicerone<Router>): Router {
            // The module argument is never read; the router comes only from the holder's instance.
            return cicerone.instance
        }
        @JvmStatic fun getRouter2(module: Any, cicerone: Cicerone<Router>): Router = getRouter(module, cicerone)
    }
}
