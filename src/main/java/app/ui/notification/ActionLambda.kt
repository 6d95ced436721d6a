/*
 * Dispatches one callback by its id. Id 0 runs the order factory's action. Id 1 reports a catalog
 * error. Id 2 sends a phone change. Any other id opens pickup info.
 */
package app.ui.notification

import app.catalog.CatalogViewModel
import app.errors.ErrorReporter
import app.login4.LoginAction
import app.pickup4.OrderPickupInfo
import app.shop.SearchState
import ralvefen.RalveFenAction
import ralvefen.RalveFenBottomSheet

class ActionLambda(
    private val id: Int,
    private val receiver: Any
) : (Any?) -> Unit {
    /**
     * The receiver is cast to a function type whose argument type cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(t: Any?): Unit {
        when (id) {
            0 -> {
                val actionButtonClick = (receiver as OrderDetailFactory).onAction
                actionButtonClick?.invoke()
            }
            else -> {
                if (id != 1) {
                    if (id != 2) {
                        // Ids other than 0, 1 and 2 land here. In this branch t must be an
                        // OrderPickupInfo.
                        val pickupInfo = t as OrderPickupInfo
                        val fragment = receiver as RalveFenBottomSheet
                        fragment.viewModel.handleAction(
                            RalveFenAction.OpenPickupInfo(pickupInfo.id, fragment.s())
                        )
                    } else {
                        (receiver as (Any) -> Unit).invoke(LoginAction.PhoneChanged(t as String))
                    }
                } else {
                    // For id 1, t must be a Throwable and the receiver a CatalogViewModel whose
                    // state is a SearchState. Otherwise the casts throw ClassCastException.
                    val throwable: Throwable = t as Throwable
                    val viewModel = receiver as CatalogViewModel
                    ErrorReporter.report(viewModel.environment.logger, throwable)
                    // The error state keeps the current query alongside the throwable.
                    val query = (viewModel.state as SearchState).query
                    viewModel.setState(SearchState.Error(query, throwable))
                }
            }
        }
    }
}
