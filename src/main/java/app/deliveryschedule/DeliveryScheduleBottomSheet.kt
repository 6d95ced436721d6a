package app.deliveryschedule

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import app.autoorder2.AutoOrderPattern
import ru.teldevex.petshop.core_ui.databinding.TopCloseBottomSheetBinding
// left out (app.di7 AutoOrderComponent out for good; DI declared nowhere): import app.di7.AutoOrderComponent
import app.di5.ApplicationComponentImpl
import app.dialog.BaseBottomSheetFragment
import app.lifecycle.ComponentHolder
import app.mapping.setClickAction
import app.ui.binding2.TimelineBindings as BottomSheetDeliveryScheduleBinding
import app.ui.binding.viewBinding
import ru.teldevex.petshop.R
import ru.teldevex.roboswag.mvi_arch.marker.ViewState

class DeliveryScheduleBottomSheet() : BaseBottomSheetFragment(R.layout.view_timeline) {

    /** The view model's factory, set by inject() (the generic base's factory and args, which the built base has not). */
    lateinit var factory: DeliveryScheduleViewModel.Factory
    private val args get() = navArgs

    override val viewModel: DeliveryScheduleViewModel by viewModels { ViewModelFactory { factory.create(args as DeliveryScheduleNavArgs) } }

    private val binding by viewBinding(BottomSheetDeliveryScheduleBinding::bind)
    private val headerBinding by viewBinding(TopCloseBottomSheetBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        headerBinding.closeText.setClickAction { dismiss() }
        // Shows the pattern from the nav args at once, before any view state arrives; render then
        // overwrites it.
        bindSchedule((args as DeliveryScheduleNavArgs).autoOrderPattern)
    }
    override fun render(viewState: ViewState) {
        bindSchedule((viewState as DeliveryScheduleViewState).autoOrderPattern)
    }

    override fun inject() {
        // left out (app.di7 AutoOrderComponent out for good; DI declared nowhere): DI.find<AutoOrderComponent>().injectOrderDetails(this)
        ComponentHolder.get<ApplicationComponentImpl>().injectOrderDetails(this)
    }

    /**
     * Builds the header from the title string and the quoted pattern title. An empty or missing
     * title adds nothing. The timeline is hidden when the pattern or its orders are null.
     */
    private fun bindSchedule(pattern: AutoOrderPattern?) {
        // The title is quoted and its spaces made non-breaking so it stays on one line.
        binding.statusText.text = joinWithSeparator(
            " ",
            context?.getString(R.string.auto_orders_delivery_schedule_title),
            pattern?.title?.trim()?.takeIf { it.isNotEmpty() }?.replace(" ", "\u00a0")?.let { "\u00ab$it\u00bb" },
        )

        if (pattern?.orders == null) {
            binding.timeline.isVisible = false
            return
        } else {
            binding.timeline.isVisible = true
        }
        // Order taps from the timeline are routed through handleViewAction.
        binding.timeline.setOrders(pattern.orders, onPositionClick = { handleViewAction(OrderScreenAction.OpenOrderScreen(it.id)) })
    }

    private fun handleViewAction(action: ViewAction) {
        // Only OpenOrderScreen is expected here; any other action type throws with its class name.
        when (action) {
            is OrderScreenAction.OpenOrderScreen -> viewModel.handleAction(action)
            else -> throw IllegalArgumentException(action::class.java.simpleName)
        }
    }

    companion object
}
