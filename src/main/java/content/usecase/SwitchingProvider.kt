/*
 * Builds one of three objects on demand, chosen by providerId: 0 builds a GetContentsInteractor, 1
 * builds a LoginNavigationDependencies, and any other id returns the preference that
 * AutoOrderHintModule builds from SharedPreferences. The casts are unchecked, so the stored
 * providers must yield the types that the chosen branch expects.
 */
package content.usecase

import android.content.SharedPreferences
import app.di.inject.GetLocationInteractor
import app.messaging.MessageSender
import app.storage.AutoOrderHintModule
import content.ContentRepository
import javax.inject.Provider
import login.flow.LoginFlowListener
import login.navigation.LoginNavigationDependencies

class SwitchingProvider<T> : Provider<T> {

    private val providerId: Int
    private val delegateProvider: Provider<Any>
    private val dependency: Any

    constructor(delegateProvider: Provider<Any>, dependency: Provider<Any>, providerId: Int) {
        this.providerId = providerId
        this.delegateProvider = delegateProvider
        this.dependency = dependency
    }

    /**
     * Fixes the id at 2, so get always takes the else branch, the only branch that casts
     * dependency to the module instead of to a Provider.
     */
    constructor(dependency: AutoOrderHintModule, delegateProvider: Provider<Any>) {
        providerId = 2
        this.dependency = dependency
        this.delegateProvider = delegateProvider
    }

    override fun get(): T {
        return when (providerId) {
            0 -> {
                val c = delegateProvider.get() as ContentRepository
                val d = (dependency as Provider<*>).get() as GetLocationInteractor
                GetContentsInteractor(c, d) as T
            }
            1 -> {
                val c = delegateProvider.get() as MessageSender
                val b = (dependency as Provider<*>).get() as LoginFlowListener
                // The listener is passed first and the sender second, the reverse of the order in
                // which they are fetched.
                LoginNavigationDependencies(b, c) as T
            }
            else -> {
                val sharedPreferences = delegateProvider.get() as SharedPreferences
                (dependency as AutoOrderHintModule).provideEdgeToEdgeEnabledPreference(sharedPreferences) as T
            }
        }
    }
}
