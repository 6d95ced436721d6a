/*
 * Builds one of three objects each time get() is called, picking by switchId: a
 * ScreenDependencies, a ChangePasswordUseCase, or an ExpressAddressApi obtained from AppModule.
 * Inputs come from first and second, whose expected types depend on which constructor set
 * switchId.
 */
package app.products.state

import app.auth.LoginRepository
import app.datastore.TokenManager
import app.di4.AppModule
import app.navigation.Router
import app.password.update.ChangePasswordUseCase
import app.listeners.ResultListener
import petshop.network.api.ExpressAddressApi

// Creates one of several dependencies, chosen by switchId.
class ServiceProvider : z7.b_2<Any> {

    val switchId: Int
    /**
     * Typed Any because it is a z7.b_2 for switchId 0 and 1 but an AppModule for 2; get casts it
     * accordingly and throws ClassCastException on a mismatch.
     */
    val second: Any
    val first: z7.b_2<*>

    constructor(first: z7.b_2<*>, second: z7.b_2<*>, switchId: Int) {
        this.switchId = switchId
        this.first = first
        this.second = second
    }

    override fun get(): Any {
        return when (switchId) {
            0 -> {
                val router = first.get() as Router
                val productsFlowCoordinator = (second as z7.b_2<*>).get() as ResultListener
                ScreenDependencies(router, productsFlowCoordinator)
            }
            1 -> {
                val loginRepository = first.get() as LoginRepository
                val userDataRepository = (second as z7.b_2<*>).get() as TokenManager
                ChangePasswordUseCase(loginRepository, userDataRepository)
            }
            else -> {
                val retrofit = first.get() as ga.C_2
                val api: ExpressAddressApi = (second as AppModule).provideExpressAddressApi(retrofit)
                B4.E_2.d(api)
                api
            }
        }
    }

    /**
     * Fixes switchId to 2, which lands in the else branch of get.
     */
    constructor(appModule: AppModule, retrofitProvider: z7.b_2<*>) {
        switchId = 2
        second = appModule
        first = retrofitProvider
    }
}
