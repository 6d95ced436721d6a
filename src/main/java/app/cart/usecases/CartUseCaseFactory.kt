/*
 * Builds a new object on each get() call, chosen by the index the public constructor set: an
 * UpdateAutoOrderStatusUseCase made from delegateFactory's CartRepository and delegateFactory2's
 * CartDepsManager, or a boolean preference observable keyed "AUTO_ORDER_HINT" over
 * delegateFactory's SharedPreferences.
 */
package app.cart.usecases

import android.content.SharedPreferences
import app.di.graph.CartRepository
import app.di.graph.ConfigGraphFactory
import app.cart5.CartDepsManager
import app.cart5.DependencyProvider
import app.storage.prefs.PreferenceObservables
import app.storage.AutoOrderHintModule

// index selects what get() provides: 0 the auto order status use case, 1 the auto order hint preference
internal class CartUseCaseFactory private constructor(
    private val delegateFactory: z7.b_2<*>,
    private val index: Int,
    private val delegateFactory2: Any?
) : z7.b_2<Any?> {

    constructor(
        autoOrderHintModule: AutoOrderHintModule,
        delegateFactory: z7.b_2<*>,
    ) : this(delegateFactory, 1, autoOrderHintModule)

    /**
     * dataModule takes the delegateFactory slot, so its get() result must be a CartRepository; the
     * DependencyProvider goes to delegateFactory2.
     */
    constructor(
        dataModule: ConfigGraphFactory,
        delegateFactory: DependencyProvider
    ) : this(dataModule, 0, delegateFactory)

    /**
     * Any index other than 0 takes the preference branch, and a mismatched get() result fails at
     * the cast.
     */
    override fun get(): Any {
        return when (index) {
            0 -> UpdateAutoOrderStatusUseCase(
                delegateFactory.get() as CartRepository,
                (this.delegateFactory2 as z7.b_2<*>).get() as CartDepsManager
            )

            else -> PreferenceObservables.booleanPref(
                "AUTO_ORDER_HINT",
                this.delegateFactory.get() as SharedPreferences
            )
        }
    }
}
