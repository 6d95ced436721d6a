/*
 * Drives the SBP bank-choice screen. On creation it loads the bank list into state, then handles
 * each TelteVelAction by storing the search query, persisting the chosen bank's package name,
 * logging a payment event or closing the screen. State lives in the base class's currentState and
 * is replaced with copies. The navigation args supply the order id for analytics and decide
 * whether the order result is opened.
 */
package app.teltevel.ui

import app.analytics.AnalyticsDispatcher
import app.analytics.ParamsBuilder
import androidx.lifecycle.viewModelScope
import app.dialog.BaseScreenViewModel
import coordinator.PurchaseSbpCoordinator
import app.purchase.sbp.SbpBanksUseCase
import app.purchase.sbp.SbpRepositoryHolder
import app.error.ErrorHandler
import analytics2.CardEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TelteVelViewModel (
    private val args: TelteVelNavArgs,
    exceptionHandler: ErrorHandler,
    private val coordinator: PurchaseSbpCoordinator,
    private val getSbpBanksUseCase: SbpBanksUseCase,
    private val saveLastRedirectedBankUseCase: SbpRepositoryHolder,
    private val analytics: AnalyticsDispatcher,
) : BaseScreenViewModel<TelteVelNavArgs, TelteVelAction, TelteVelViewState>(
    initialState = TelteVelViewState(0),
    exceptionHandler = exceptionHandler
) {
    /** Фабрика для создания ViewModel по аргументам навигации */
    interface Factory {
        fun create(
            initialArgs: TelteVelNavArgs,
        ): TelteVelViewModel
    }

    init {
        // The list loads asynchronously, so the state starts with an empty list and allBanks is
        // filled in when the use case returns.
        viewModelScope.launch {
            currentState = currentState.copy(allBanks = getSbpBanksUseCase.invoke())
        }
    }

    override fun handleAction(action: TelteVelAction) {
        // The base class's handling runs before the branches below.
        super.handleAction(action)
        when (action) {
            is TelteVelAction.ProceedToPayment -> {
                val params = ParamsBuilder().apply {
                    putString("paymentType", "Sbp")
                    putInt(args.orderId, "orderId")
                }.build()

                analytics.dispatch(CardEvent("payment.sbp.choise.go", params))

                // The analytics event is sent on every proceed, but the coordinator opens the
                // order only when isOpenResult was set.
                if (args.isOpenResult) coordinator.open(args.orderId, args.orderNumber)
            }

            is TelteVelAction.SetSearchedQuery -> {
                currentState = currentState.copy(query = action.query)
            }

            is TelteVelAction.DismissPopup -> closeScreen()

            is TelteVelAction.SaveRedirectedBank -> {
                viewModelScope.launch {
                    val repository = saveLastRedirectedBankUseCase.telteVelRepository
                    // The repository write runs on the IO dispatcher, off the main thread, and a
                    // null packageName is passed as an empty string.
                    withContext(Dispatchers.IO) {
                        repository.saveRedirectedBank(action.bankAppInfo.packageName ?: "")
                    }
                }
            }
        }
    }
}
