package app.deliveryschedule

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import app.autoorder2.AutoOrderPattern
import app.coreui.databinding.TopCloseBottomSheetBinding
import app.di7.AutoOrderComponent
import app.dialog.BaseBottomSheetFragment
import app.mapping.setClickAction
import app.order.databinding.BottomSheetDeliveryScheduleBinding

class DeliveryScheduleBottomSheet() : BaseBottomSheetFragment<DeliveryScheduleViewModel>(R.layout.view_timeline) {

    override val viewModel by viewModels { factory.create(args) }

    private val binding by viewBinding(BottomSheetDeliveryScheduleBinding::bind)
    private val headerBinding by viewBinding(TopCloseBottomSheetBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        headerBinding.closeText.setClickAction { dismiss() }
        // Shows the pattern from the nav args at once, before any view state arrives; render then
        // overwrites it.
        bindSchedule((args as DeliveryScheduleNavArgs).autoOrderPattern)
    }
    override fun render(viewState: DeliveryScheduleViewState) {
        bindSchedule(viewState.autoOrderPattern)
    }

    override fun inject() {
        DI.find<AutoOrderComponent>().injectOrderDetails(this)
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
            pattern?.title?.trim()?.replace(" ", "\u00a0")?.let { "\u00ab$it\u00bb" }?.takeIf { it.isNotEmpty() },
        )

        if (pattern?.orders == null) {
            binding.timeline.isVisible = false
            return
        } else {
            binding.timeline.isVisible = true
        }
        // Order taps from the timeline are routed through handleViewAction.
        binding.timeline.setOrders(pattern.orders, onAction = this::handleViewAction)
    }

    private fun handleViewAction(action: ViewAction) {
        // Only OpenOrderScreen is expected here; any other action type throws with its class name.
        when (action) {
            is OrderScreenAction.OpenOrderScreen -> handleAction(action)
            else -> throw IllegalArgumentException(action::class.java.simpleName)
        }
    }

    companion object
}
