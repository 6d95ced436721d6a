/*
 * Maps call center screen events to analytics, coordinator calls and one-off effects. Dagger
 * creates it through the assisted Factory, with CallCityArgs supplied at runtime by the fragment.
 * The init block logs an open event and copies isRefund into the state. handleAction sends effects
 * with sendEffect, and HandleSideEffects collects them from the view model's effect channel.
 */
package app.callcenter2

import app.analytics.params.buildParams as AnalyticsParams
import app.base.viewmodel.BaseViewModel
import app.callcenter.CallCityArgs
import app.callcenter4.CallCenterAction
import app.callcenter4.CallCenterEvent
import app.callcenter4.CallCenterState
import app.listener.ItemListener
import app.placemark.ContextStringProvider
import app.products.args.CheckoutResult
import app.screen.ScreenDependencies
import callcentertype.CallCenterType
import chat.OrderStepListener
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import analytics2.BonusResultEvent
import analytics2.CartBonusesEvent
import analytics2.ChoiceEvent
import analytics2.HelpOpenEvent
import analytics2.RefundOpenEvent
import analytics2.RefundTermsTakeEvent
import analytics2.TapEvent

class CallCenterViewModel @AssistedInject constructor(
    @Assisted private val args: CallCityArgs,
    dependencies: ScreenDependencies,
    private val onlineChatFlowCoordinator: OrderStepListener,
    private val callCenterCoordinator: ItemListener,
    private val resourceManager: ContextStringProvider,
) : BaseViewModel<base.EmptyNavArgs, CallCenterEvent, CallCenterState, CallCenterAction>(
    initialState = CallCenterState(),
    dependencies = dependencies,
) {

    /**
     * Every analytics event in this class goes out through this single helper.
     */
    private fun analytics(event: app.analytics.AnalyticsEvent) = dependencies.analytics.dispatch(event)

    /**
     * Dagger generates the implementation: args come from the caller, and every other constructor
     * parameter comes from the graph.
     */
    @AssistedFactory
    interface Factory {
        fun create(args: CallCityArgs): CallCenterViewModel
    }

    init {
        analytics(
            when {
                // A refund entry logs RefundOpenEvent, and any other entry logs HelpOpenEvent.
                args.isRefund -> RefundOpenEvent()
                else -> HelpOpenEvent()
            },
        )

        // The state is rebuilt keeping only the initial types. isRefund comes from args, and any
        // other field takes the CallCenterState constructor default.
        currentState = CallCenterState(
            types = currentState.types,
            isRefund = args.isRefund,
        )
    }

    /**
     * Each branch ends in a Unit call, so this expression-bodied when returns Unit for every
     * event.
     */
    override fun handleAction(action: CallCenterEvent) = when (action) {
        CallCenterEvent.OnCloseClick -> sendEffect(CallCenterAction.NavigateUp)
        is CallCenterEvent.OnCallCenterTypeClick -> {
            when (action.type) {
                CallCenterType.PHONE -> {
                    analytics(
                        CartBonusesEvent(
                            "help.phone.take",
                            AnalyticsParams {
                                // Each "take" event carries modalType, so the same tap is told
                                // apart between refund and help sheets.
                                put("modalType", modalType(args))
                            },
                        ),
                    )

                    // OpenCallPhone is sent before NavigateUp, so the handler shows the city sheet
                    // first and only then dismisses this one.
                    sendEffect(CallCenterAction.OpenCallPhone(args))
                    sendEffect(CallCenterAction.NavigateUp)
                }

                CallCenterType.CHAT -> {
                    analytics(
                        ChoiceEvent(
                            "help.chat.take",
                            AnalyticsParams {
                                put("modalType", modalType(args))
                            },
                        ),
                    )
                    // The chat case hands off to the coordinator and sends no effect, so this
                    // branch does not dismiss the sheet.
                    onlineChatFlowCoordinator.onContinue()
                }

                CallCenterType.WHATSAPP -> {
                    // This resource value becomes action.value and fills the WhatsApp deep-link
                    // template in HandleSideEffects.
                    val value = resourceManager.getString(R.string.whatsapp_phone_number)

                    analytics(
                        BonusResultEvent(
                            "help.wa.take",
                            AnalyticsParams {
                                put("modalType", modalType(args))
                            },
                        ),
                    )

                    // Unlike PHONE, no NavigateUp follows, so this branch does not dismiss the
                    // sheet.
                    sendEffect(CallCenterAction.OpenWhatsapp(value))
                }

                CallCenterType.TELEGRAM -> {
                    // The Telegram username from resources fills the Telegram deep-link template
                    // the same way.
                    val value = resourceManager.getString(R.string.telegram_username)

                    analytics(
                        TapEvent(
                            "help.tg.take",
                            AnalyticsParams {
                                put("modalType", modalType(args))
                            },
                        ),
                    )

                    sendEffect(CallCenterAction.OpenTelegram(value))
                }
            }
        }

        CallCenterEvent.OnRefundClick -> {
            analytics(RefundTermsTakeEvent())
            // Refund goes to the item listener as a REFUND CheckoutResult, and no effect is sent.
            callCenterCoordinator.onItemSelected(CheckoutResult(CheckoutResult.Kind.REFUND))
        }
    }

    /**
     * For example, isRefund = true yields "refund", and false yields "callCenter".
     */
    private fun modalType(cityArgs: CallCityArgs) = when {
        cityArgs.isRefund -> "refund"
        else -> "callCenter"
    }
}
