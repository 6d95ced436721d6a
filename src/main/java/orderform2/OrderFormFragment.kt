package orderform2

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import activity.AppActivity
import app.ui.screens.BaseTopBarFragment
import basefragment.TopBarScrollChangeListener
import cartdi.AppComponent
import app.di8.AppComponentImpl
import app.di8.CartComponent
import common.CommonModule
import components.ComponentOwner
import app.lifecycle.ComponentStore
import app.lifecycle.ComponentsHolder
import databinding.FragmentOrderFormBinding
import decoration.PeriodSeparatorItemDecoration
import errors.extractErrorType
import app.ui.view.hideKeyboard
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import ru.teldevex.roboswag.mvi_arch.marker.ViewState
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
import stringresources.StringResourcesImpl
import app.tooltip.TooltipHost
import touches.handleOutsideTouches
import viewbinding.viewBinding
import viewutils.CallbackOutlineProvider
import app.ui.view.setBottomMarginDp
import ru.teldevex.petshop.core_ui.input_views.PromocodeInputView
import ru.teldevex.petshop.beldador.R

/**
 * Screen that renders the order form from OrderFormState and forwards user input to
 * OrderFormViewModel as actions.
 */
class OrderFormFragment : BaseTopBarFragment(R.layout.fragment_order_form), ComponentOwner<CartComponent> {

    private val binding by viewBinding { FragmentOrderFormBinding.bind(requireView()) }
    private val adapter by adapter(::createAdapter, ::recycler)
    private val recycler: RecyclerView
        get() = binding.list
    override val hasTopBar: Boolean = true
    override val primaryScrollTargetId: Int?
        get() = binding.errorView.root.id
    override val secondaryScrollTargetId: Int?
        get() = binding.contentContainer.id

    override val primaryAction: ViewAction = CheckoutAction.DismissClick
    override val secondaryAction: ViewAction = CheckoutAction.ShowMoreClick

    private var tooltipHost: TooltipHost? = null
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
        // Finds the AppComponent; the cast fails if no component matches.
        val appComponent = ComponentsHolder.find(object : (Any) -> Boolean {
            override fun invoke(component: Any): Boolean = component is AppComponent

            // Names the wanted component type in the lookup.
            override fun toString(): String = AppComponent::class.java.simpleName
        }) as AppComponent
        return AppComponentImpl(StringResourcesImpl(), CommonModule(), appComponent)
    }

    /**
     * Reuses a CartComponent already in the shared store and builds a new one only when none is
     * present.
     */
    override fun onAttach(context: Context) {
        val cartComponent = (ComponentsHolder.store as ComponentStore).components.values
            .firstOrNull { it is CartComponent } as CartComponent?
        (cartComponent ?: compute()).inject(this)
        // Injection runs before super.onAttach so injected members are set before any base-class
        // setup reads them.
        super.onAttach(context)
    }

    override fun I() {
        super.I()
        // The tooltip overlay sits in the activity decor view, which outlives this view, so it is
        // detached here.
        tooltipHost?.let { it.container.removeView(it.overlay) }
    }

    override fun renderState(viewState: ViewState) {
        when (val state = viewState as OrderFormState) {
            OrderFormState.Idle -> {
                binding.root.a(ContentStates.LOADING.id)
            }

            is OrderFormState.Error -> {
                binding.root.a(ContentStates.ERROR.id)
                val errorType = state.error.extractErrorType()
                binding.errorView.apply {
                    title.setText(errorType.titleRes)
                    description.setText(errorType.messageRes)
                    icon.setImageResource(errorType.iconRes)
                    // The help button's bottom margin comes from a shared dimension resource for
                    // single-screen errors.
                    helpButton.setBottomMarginDp(resources.getDimensionPixelSize(R.dimen.single_screen_errors_bottom_margin))
                    helpButton.bindOnClick(primaryAction)
                    retryButton.bindOnClick(CheckoutAction.ResetClick)
                }
            }

            is OrderFormState.Content -> {
                // The separator decoration is added once, on the first Content state; later states
                // reuse it.
                if (binding.list.itemDecorationCount <= 0) {
                    binding.list.addItemDecoration(PeriodSeparatorItemDecoration(
                        V(),
                        R.drawable.shape_order_form_period_separator,
                        { position -> state.cartType }
                    ), RecyclerView.NO_POSITION)
                }
                binding.root.a(ContentStates.CONTENT.id)
                // Items are diffed with OrderFormItemDiffCallback, so only changed rows rebind.
                adapter.submitList(state.items)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleOutsideTouches(this, null, view::clearFocus)
        topBar?.let {
            it.setup(R.string.checkout_title)
            // Messages are observed only when a top bar exists.
            viewModel.messages.observe(viewLifecycleOwner, ::showSnackBar)
        }
        // The cast fails if the host activity is not an AppActivity.
        val decorView = (T() as AppActivity).window.decorView as ViewGroup
        val context: Context = T()
        // A missing status bar height resource returns 0 from getIdentifier, and the height then
        // falls back to 0.
        val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        tooltipHost = TooltipHost(
            container = decorView,
            statusBarHeight = if (identifier > 0) context.resources.getDimensionPixelSize(identifier) else 0
        )
        viewModel.pickerEvents.observe(viewLifecycleOwner, ::openViewForDate)
        viewModel.scrollToIndexEvents2.observe(viewLifecycleOwner, ::scrollToPositionWhenPossible)

        // Targets other than Id and Position are ignored.
        viewModel.scrollEvents2.observe(viewLifecycleOwner) { target ->
            when (target) {
                is ScrollTarget.Id -> scrollToId(target.id)
                is ScrollTarget.Position -> scrollToPosition(target.position)
                else -> {
                }
            }

        }

        // Starting a drag on the list hides the keyboard, so typed fields don't stay open while
        // scrolling.
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    hideKeyboard(binding.root)
            }
        })

        val recyclerView = binding.list
        // The shadow's outline matches the full view bounds, so it casts a rectangular shadow.
        shadowView?.let { shadow ->
            shadow.outlineProvider = CallbackOutlineProvider { outline ->
                outline.setRect(0, 0, shadow.width, shadow.height)
            }
        }
        recyclerView.setOnScrollChangeListener(TopBarScrollChangeListener(this, recyclerView))
    }

    private fun onPromoCodeClickAction(promoCode: String, buttonState: PromocodeInputView.InputState) {
        viewModel.handleAction(CheckoutAction.OnPromoCodeButtonClick(promoCode, buttonState))
    }

    /**
     * usedBonuses is null when no bonuses have been applied yet.
     */
    private fun onBonusesCodeClickAction(availableBonuses: Int, totalPrice: Int, usedBonuses: Int?) {
        viewModel.handleAction(
            CheckoutAction.OpenBonusesModal(orderID = s(),
                availableBonuses = availableBonuses,
                totalPrice = totalPrice,
                usedBonuses = usedBonuses
            )
        )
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
            addDelegate(OrderFormSelectorDelegate2(viewModel::handleAction))
            addDelegate(CartReceiptDelegate())
            addDelegate(PromocodeDelegate(onPromoCodeClick))
            addDelegate(BonusesDelegate(onBonusesClick))
            addDelegate(PeriodDelegate(viewModel::onDeliveryTypeButtonClick))
            addDelegate(DeliveryItemDelegate(
              onMapOrderClick = viewModel::toDelivery,
              onPickupOrderTimeClick = viewModel::selectPickupTime, onDeliveryOrderTimeClick = viewModel::selectDeliveryTime,
                onFormDataWatcher = onFormDataWatcher
            ))
            addDelegate(
                DeliveryFormDelegate(
                viewModel::toCost, viewModel::addressClick, viewModel::commentClick,
                    onFormDataWatcher, onFocusChange
            ))
            addDelegate(OrdersTimelineDelegate(::showTooltip))
            addDelegate(
                PaymentMethodDelegate(
                ::sendPaymentResponse, onFocusChange
            ))
            addDelegate(OrderFormSelectorDelegate(viewModel::handleAction))
            addDelegate(ButtonAdapterDelegate(viewModel::handleAction))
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
