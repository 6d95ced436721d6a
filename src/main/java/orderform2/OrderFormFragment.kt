package orderform2

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import ru.teldevex.petshop.SingleActivity as AppActivity // the app's one activity
import app.ui.screens.BaseTopBarFragment
// left out (declared nowhere: basefragment.TopBarScrollChangeListener): import basefragment.TopBarScrollChangeListener
// left out (declared nowhere: cartdi.AppComponent; the cart component comes from the root, as the form's sheets'): import cartdi.AppComponent
// left out (app.di8.AppComponentImpl out for good: another cart-screen version): import app.di8.AppComponentImpl
import app.di8.CartComponent
// left out (the root builds the cart component): import common.CommonModule
import crashreport.cache.TypeKeyed as ComponentOwner
import app.di5.ApplicationComponentImpl as CartDependencies
import app.lifecycle.OwnerResolver
import app.lifecycle.ComponentStore
import app.lifecycle.ComponentsHolder
import databinding.FragmentOrderFormBinding
// left out (declared nowhere: decoration.PeriodSeparatorItemDecoration): import decoration.PeriodSeparatorItemDecoration
import app.errors.toErrorType as extractErrorType // the error card's app.resources.ErrorType of a failure (as My data's)
import utils.KeyboardUtils.hideKeyboard
import app.checkout.BonusesDelegate
import app.checkout.ButtonAdapterDelegate
import app.checkout.CartReceiptDelegate
import app.checkout.DeliveryFormDelegate
import app.checkout.DeliveryItemDelegate
import app.checkout.OrderFormAdapter
import app.checkout.OrderFormItemDiffCallback
import app.checkout.OrderFormSelectorDelegate
import app.checkout.OrderFormSelectorDelegate2
import app.checkout.OrdersTimelineDelegate
import app.checkout.PaymentMethodDelegate
import app.checkout.PeriodDelegate
import app.checkout.PromocodeDelegate
import recyclerdelegate.adapter
// left out (the root builds the cart component): import stringresources.StringResourcesImpl
import app.tooltip.TooltipHost
// left out (declared nowhere: touches.handleOutsideTouches): import touches.handleOutsideTouches
import app.ui.binding.viewBinding
// left out (declared nowhere: viewutils.CallbackOutlineProvider): import viewutils.CallbackOutlineProvider
import app.ui.view.setBottomMarginDp
import ru.teldevex.petshop.core_ui.input_views.PromocodeInputView
import ru.teldevex.petshop.core_ui.top_bar.TopBar
import ru.teldevex.petshop.beldador.R
import javax.inject.Provider

/**
 * Screen that renders the order form from OrderFormState and forwards user input to
 * OrderFormViewModel as actions.
 */
class OrderFormFragment : BaseTopBarFragment<CartSnapshot, OrderFormState, CheckoutAction, OrderFormViewModel>(R.layout.fragment_order_form), ComponentOwner<CartComponent> {

    private val binding by viewBinding { FragmentOrderFormBinding.bind(requireContentView()) }
    private val adapter by adapter(::createAdapter, ::recycler)
    private val recycler: RecyclerView
        get() = binding.list
    override val hasTopBar: Boolean = true
    // BaseTopBarFragment's scroll targets are the funs getPrimaryScrollTargetId/getSecondaryScrollTargetId
    override fun getPrimaryScrollTargetId(): Int? = binding.errorView.root.id
    // left out (the hand-written FragmentOrderFormBinding has no contentContainer): override val secondaryScrollTargetId: Int?
    // left out:     get() = binding.contentContainer.id

    override val primaryAction: CheckoutAction = CheckoutAction.DismissClick
    override val secondaryAction: CheckoutAction = CheckoutAction.ShowMoreClick

    private var tooltipHost: TooltipHost? = null

    /** The view model's source, set by the cart component's inject (its getCartStepFactory for this screen's args). */
    lateinit var viewModelProvider: Provider<OrderFormViewModel>

    /**
     * The view model comes from the injected provider, so injection in onAttach must happen before
     * this is first read.
     */
    override val viewModel: OrderFormViewModel by ViewModelLazy(
        OrderFormViewModel::class,
        { viewModelStore },
        { OrderFormViewModelFactory { viewModelProvider.get() } }
    )

    override fun compute(): CartComponent {
        // left out (cartdi.AppComponent declared nowhere, app.di8.AppComponentImpl out for good: another cart-screen version): the AppComponent found in ComponentsHolder, then
        // left out: return AppComponentImpl(StringResourcesImpl(), CommonModule(), appComponent)
        // The root's cart component, as the form's sheets take it.
        return OwnerResolver.resolve<CartDependencies>().cartComponent()
    }

    /**
     * Reuses a CartComponent already in the shared store and builds a new one only when none is
     * present.
     */
    override fun onAttach(context: Context) {
        val cartComponent = (ComponentsHolder.store as ComponentStore).components.values // back (ComponentsHolder.store is in)
            .firstOrNull { it is CartComponent } as CartComponent?
        (cartComponent ?: compute()).inject(this) // was: OwnerResolver.resolve(this).inject(this)
        // Injection runs before super.onAttach so injected members are set before any base-class
        // setup reads them.
        super.onAttach(context)
    }

    // I() is the base's onDestroyView
    override fun onDestroyView() {
        super.onDestroyView()
        // The tooltip overlay sits in the activity decor view, which outlives this view, so it is
        // detached here.
        tooltipHost?.let { it.container.removeView(it.overlay) }
        viewModel.tooltipHost = null
    }

    override fun render(viewState: OrderFormState) {
        when (val state = viewState) {
            OrderFormState.Idle -> {
                binding.root.showChildWithId(ContentStates.LOADING.id)
            }

            is OrderFormState.Error -> {
                binding.root.showChildWithId(ContentStates.ERROR.id)
                val errorType = state.error.extractErrorType()
                binding.errorView.apply {
                    title.setText(errorType.titleRes)
                    description.setText(errorType.messageRes)
                    icon.setImageResource(errorType.iconRes)
                    // The help button's bottom margin comes from a shared dimension resource for
                    // single-screen errors.
                    helpButton.setBottomMarginDp(resources.getDimensionPixelSize(R.dimen.single_screen_errors_bottom_margin))
                    dispatchClick(helpButton, primaryAction) // helpButton.bindOnClick(primaryAction), MviView's click to the view model
                    dispatchClick(retryButton, CheckoutAction.ResetClick) // retryButton.bindOnClick(...)
                }
            }

            is OrderFormState.Content -> {
                // left out (declared nowhere: decoration.PeriodSeparatorItemDecoration): if (binding.list.itemDecorationCount <= 0) {
                // left out:     binding.list.addItemDecoration(PeriodSeparatorItemDecoration(
                // left out:         V(),
                // left out:         R.drawable.shape_order_form_period_separator,
                // left out:         { position -> state.cartType }
                // left out:     ), RecyclerView.NO_POSITION)
                // left out: }
                binding.root.showChildWithId(ContentStates.CONTENT.id)
                // Items are diffed with OrderFormItemDiffCallback, so only changed rows rebind.
                adapter.submitList(state.items)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // left out (declared nowhere: touches.handleOutsideTouches): handleOutsideTouches(this, null, view::clearFocus)
        topBar?.let {
            TopBar.configure(it, R.string.checkout_title)
            // left out (the base's messages are CitySelections; no showSnackBar takes one: SnackBarKt's is View.showSnackBar(text, state, margin)): viewModel.messages.observe(viewLifecycleOwner, ::showSnackBar)
        }
        // The cast fails if the host activity is not an AppActivity. (T() is requireActivity())
        val decorView = (requireActivity() as AppActivity).window.decorView as ViewGroup
        val context: Context = requireActivity()
        // A missing status bar height resource returns 0 from getIdentifier, and the height then
        // falls back to 0.
        val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        tooltipHost = TooltipHost(
            container = decorView,
            statusBarHeight = if (identifier > 0) context.resources.getDimensionPixelSize(identifier) else 0
        )
        viewModel.tooltipHost = tooltipHost // the rows' hints (updateOrderForm, onOrderFormFocusChange)
        viewModel.shown = { this.view?.isShown == true } // a recipient changed in My data (another tab) reopens no sheet
        // left out (another view-model version: pickerEvents, scrollToIndexEvents2, scrollEvents2, ScrollTarget declared nowhere): viewModel.pickerEvents.observe(viewLifecycleOwner, ::openViewForDate)
        // left out: viewModel.scrollToIndexEvents2.observe(viewLifecycleOwner, ::scrollToPositionWhenPossible)
        // left out: viewModel.scrollEvents2.observe(viewLifecycleOwner) { target ->
        // left out:     when (target) {
        // left out:         is ScrollTarget.Id -> scrollToId(target.id)
        // left out:         is ScrollTarget.Position -> scrollToPosition(target.position)
        // left out:         else -> {
        // left out:         }
        // left out:     }
        // left out: }
        viewModel.scrollToItem.observe(viewLifecycleOwner) { binding.list.scrollToPosition(it) } // the submit's first unset row

        // Starting a drag on the list hides the keyboard, so typed fields don't stay open while
        // scrolling.
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    hideKeyboard(binding.root)
            }
        })

        // left out (declared nowhere: viewutils.CallbackOutlineProvider, basefragment.TopBarScrollChangeListener; the base has no shadowView):
        // left out: val recyclerView = binding.list
        // left out: shadowView?.let { shadow ->
        // left out:     shadow.outlineProvider = CallbackOutlineProvider { outline ->
        // left out:         outline.setRect(0, 0, shadow.width, shadow.height)
        // left out:     }
        // left out: }
        // left out: recyclerView.setOnScrollChangeListener(TopBarScrollChangeListener(this, recyclerView))
    }

    private fun onPromoCodeClickAction(promoCode: String?, buttonState: PromocodeInputView.InputState) {
        viewModel.handleAction(CheckoutAction.OnPromoCodeButtonClick(promoCode.orEmpty(), buttonState))
    }

    /**
     * usedBonuses is null when no bonuses have been applied yet.
     */
    private fun onBonusesCodeClickAction(availableBonuses: Int, totalPrice: Int, usedBonuses: Int?) {
        viewModel.handleAction(
            CheckoutAction.OpenBonusesModal(fragmentManager = childFragmentManager,
                availableBonuses = availableBonuses,
                totalPrice = totalPrice,
                usedBonuses = usedBonuses
            )
        )
    }

    /** the timetable's "show more" (OrdersTimelineDelegate's next click). */
    private fun showTooltip() {
        viewModel.showMoreOrders() // the timetable expanded; it carries no blockers/informers for the hint host
    }

    /** The payment row: its sheet (the payment type) is asked for through the view model. */
    private fun sendPaymentResponse() {
        viewModel.handleAction(CheckoutAction.ChangePaymentTypeClick(childFragmentManager))
    }

    /**
     * Builds one delegate per form row type. Text-input delegates share one form watcher and one
     * focus callback, so every field edit goes to the same view model methods.
     */
    private fun createAdapter(): OrderFormAdapter {
        val onPromoCodeClick = ::onPromoCodeClickAction
        val onBonusesClick = ::onBonusesCodeClickAction
        val onFormDataWatcher = viewModel::updateOrderForm
        val onFocusChange = viewModel::onOrderFormFocusChange
        return OrderFormAdapter(OrderFormItemDiffCallback()).apply {
            addDelegate(OrderFormSelectorDelegate2 { viewModel.handleAction(CheckoutAction.RecipientClick(childFragmentManager)) })
            addDelegate(CartReceiptDelegate())
            addDelegate(PromocodeDelegate(onPromoCodeClick))
            addDelegate(BonusesDelegate(onBonusesClick))
            addDelegate(PeriodDelegate { viewModel.onDeliveryTypeButtonClick(childFragmentManager) })
            addDelegate(DeliveryItemDelegate(
                // left out (other version: its products sheet, ProductsClick): onMapOrderClick = viewModel::toDelivery,
                {}, { viewModel.handleAction(CheckoutAction.DeliveryDateClick(it)) },
                { viewModel.handleAction(CheckoutAction.DeliveryTimeClick(childFragmentManager)) },
                onFormDataWatcher // the unavailable date's blockers tooltip
            ))
            addDelegate(
                DeliveryFormDelegate(
                { viewModel.handleAction(CheckoutAction.DeliveryTypeClick(childFragmentManager, it!!)) }, { viewModel.addressClick(it, childFragmentManager) }, viewModel::commentClick,
                    onFormDataWatcher, onFocusChange
            ))
            addDelegate(OrdersTimelineDelegate(::showTooltip))
            addDelegate(
                PaymentMethodDelegate(
                ::sendPaymentResponse, onFocusChange
            ))
            addDelegate(OrderFormSelectorDelegate { viewModel.handleAction(CheckoutAction.ChangeNotificationTypeClick(childFragmentManager)) })
            addDelegate(ButtonAdapterDelegate { viewModel.handleAction(CheckoutAction.SubmitClick) })
        }
    }

    /**
     * Maps each screen state to the child view id that binding.root switches to.
     */
    private enum class ContentStates(@IdRes val id: Int) {

        CONTENT(R.id.content),
        ERROR(R.id.error),
        LOADING(R.id.loading)

    }


}
