package purchaseresult

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import app.arch.ActionBackPressedCallback
import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import app.di.ComponentOwner
import app.di.module.CommonModule
import app.lifecycle.ComponentStore
import app.orderproducts.di.OrderProductsComponent
import app.orderproducts.di.PaymentComponent
import app.orderproducts.di.ResultComponent
import app.payment.PaymentMethod
import app.resources.ErrorTypeMapper
import app.ui.binding.viewBinding
import app.ui.screens.BaseTopBarFragment
import app.ui.screens.ScrollShadowListener
import app.autoorder2.timeline.TimelineOptions
import app.ui.view.ShadowOutlineProvider
import app.ui.view.setTextOrHide
import app.ui.view.setTopMarginDp
import ru.midabex.app.core_arch.base.viewmodel.viewModels
import ru.teldevex.petshop.core_ui.BaseButton
import ru.teldevex.petshop.feature_purchase_result.databinding.FragmentPurchaseResultBinding
import ru.teldevex.petshop.network.models.type.PayResultType

/**
 * Shows the outcome of a purchase: still processing, paid or failed, unpaid order sent, an error,
 * or loading.
 */
internal class PurchaseResultFragment() : BaseTopBarFragment(R.layout.fragment_purchase_result), ComponentOwner {

    override val viewModel by viewModels<PurchaseResultViewModel> {
        viewModelInitializeFactory(
            assistedFactory = get(),
            assistedVmParameter = arguments.toVmParameters<purchaseresult.Payment>()
        )
    }

    override fun createComponent(): Any {
        // The cast fails with an exception if the found component is not a ResultComponent.
        val resultComponent = ComponentStore.find(ResultComponentFilter()) as ResultComponent
        return OrderProductsComponent(CommonModule(), resultComponent)
    }

    override fun onAttach(context: Context) {
        // Binding happens before super.onAttach so the component is ready before the base fragment
        // attaches.
        ComponentStore.of(this).bindView(this)
        super.onAttach(context)
    }

    private val binding by viewBinding(FragmentPurchaseResultBinding::bind)

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including returning from another screen.
        viewModel.onAction(PaymentEvent.DismissEvent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        topBar?.configure(subtitle = (args as Payment).orderNumber)

        // Back gives Exit(false), while the catalog button gives Exit(true).
        val backAction = PaymentEvent.Exit(false)

        // Tied to the view lifecycle so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            ActionBackPressedCallback(this, backAction)
        )

        with(binding.content) {
            retryPurchaseButton.bindAction(PaymentEvent.RetryPurchase(parentFragmentManager))
            changePaymentTypeButton.bindAction(PaymentEvent.ChangePaymentType(parentFragmentManager))
            openCatalogButton.bindAction(PaymentEvent.Exit(true))
            openMyOrdersButton.bindAction(PaymentEvent.CloseEvent)
            // The edit control on the recipient item is always hidden on this screen.
            item2.setEditVisibility(false)

            val topBarView = topBar
            // The shadow is drawn from the top bar outline and switched by the scroll listener;
            // with no top bar there is nothing to draw.
            topBarView?.let { bar -> bar.outlineProvider = ShadowOutlineProvider { bar } }
            (contentContainer as? NestedScrollView)?.setOnScrollChangeListener(ScrollShadowListener(topBarView))
        }
    }

    override val primaryAction = PaymentEvent.BackEvent
    override val secondaryAction = PaymentEvent.RefreshEvent

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun render(viewState: ViewState) {
        viewState as PurchaseResultState
        // Branch order matters: a PROCESS result wins over online payment, and the plain Content
        // branch catches every other Content state, so the CREATED branch below it is never
        // reached.
        when {
            viewState is PurchaseResultState.Content &&
                viewState.payResultType == PayResultType.PROCESS -> {
                binding.view.showState(R.id.content)

                with(binding.controller) {
                    leftGroup.bind(
                        schedule = viewState.ordersSchedule,
                        scheduleOptions = TimelineOptions.PURCHASE_RESULT
                    )

                    helpButton.bindAction(PaymentEvent.HelpButtonClick(parentFragmentManager))
                }
            }

            viewState is PurchaseResultState.Content &&
                viewState.payment?.onlinePaid == true -> {
                showPurchaseResult(viewState)
            }

            viewState is PurchaseResultState.Content -> {
                binding.view.showState(R.id.paid_purchase_result)

                with(binding.content) {
                    image.setImageResource(R.drawable.image_delivery)
                    subtitle.text = getString(R.string.basket_order_success_title)
                    resultSubtitle.setTextOrHide(getString(R.string.basket_order_success_order_sent_title))
                    // Margin is in dp, here 8dp above the subtitle.
                    resultSubtitle.setTopMarginDp(8)

                    // Fills the schedule, receipt, delivery and recipient blocks shared with the
                    // paid result.
                    bindOrderInfo(viewState)

                    changePaymentTypeButton.setLoading(viewState.isPaymentTypeButtonLoading)
                    // Loading is set first, then the button is put back to its default state.
                    changePaymentTypeButton.setButtonState(BaseButton.ButtonState.DEFAULT)
                    openCatalogButton.isVisible = false
                    retryPurchaseButton.isVisible = false
                }
            }

            viewState is PurchaseResultState.Content &&
                viewState.payResultType == PayResultType.CREATED -> {
                showPurchaseResult(viewState)
            }

            viewState is PurchaseResultState.Error -> {
                binding.view.showState(R.id.error)

                // The mapper gives the title, message and icon resources used below.
                val content = ErrorTypeMapper.map(viewState.error)

                binding.binder.run {
                    // The error title goes into priceView and the message into titleView.
                    priceView.setText(content.titleRes)
                    titleView.setText(content.messageRes)
                    iconView.setImageResource(content.iconRes)

                    helpButton.bindAction(primaryAction)
                    retryButton.bindAction(PaymentEvent.ConfirmEvent)
                }
            }

            viewState is PurchaseResultState.Loading -> {
                binding.view.showState(R.id.loading)
            }
        }
    }

    /**
     * Matches PaymentComponent in the component store; the class name is returned as its
     * description.
     */
    class PaymentComponentFilter : (Any) -> Boolean {
        override fun invoke(component: Any) = component is PaymentComponent
        override fun toString() = PaymentComponent::class.java.simpleName
    }

    private fun bindOrderInfo(viewState: PurchaseResultState.Content) {
        with(binding.content) {
            deliverySchedule.bind(
                schedule = viewState.ordersSchedule,
                scheduleOptions = TimelineOptions.PURCHASE_RESULT
            )

            receipt.bind(
                viewState.receipt,
                viewState.orderType,
                false
            )
            item.bind(viewState.deliveryDetail)
            // The recipient block is bound only when there is recipient detail; otherwise it keeps
            // its previous content.
            viewState.recipientDetail?.let(item2::bind)
        }
    }

    private fun showPurchaseResult(viewState: PurchaseResultState.Content) {
        binding.view.showState(R.id.paid_purchase_result)
        // One flag sets the image, the title, the catalog button and the failed purchase group
        // together.
        val isSuccess = viewState.isSuccessPurchase
        with(binding.content) {
            image.setImageResource(
                if (isSuccess) R.drawable.image_delivery else R.drawable.image_delivery_failure
            )
            subtitle.setText(
                if (isSuccess) R.string.purchase_result_success_title else R.string.basket_order_unsuccess_title
            )
            openCatalogButton.isVisible = isSuccess
            failedPurchaseGroup.isVisible = !isSuccess
            // A failed PS payment hides the result subtitle; other failures leave it as it was.
            if (!isSuccess && viewState.payment?.id == PaymentMethod.PS.id) {
                resultSubtitle.isVisible = false
            }
        }

        // Both buttons show loading whether or not they are visible.
        with(binding.content) {
            retryPurchaseButton.setLoading(viewState.isRetryButtonLoading)
            changePaymentTypeButton.setLoading(viewState.isPaymentTypeButtonLoading)
        }
        bindOrderInfo(viewState)
    }

    companion object
}
