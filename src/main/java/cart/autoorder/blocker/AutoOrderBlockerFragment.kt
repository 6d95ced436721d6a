/*
 * Shows the auto-order blocker as a bottom sheet and forwards taps to its view model. The view
 * model is built through the injected factory from the navigation arguments. The adapter's price
 * delegate turns summary-row taps into DeliveryButtonClick, and its button delegate turns taps
 * into Continue. render pushes each new state's title and item list into the view. The cancel text
 * in the header dismisses the sheet without sending any action.
 */
package cart.autoorder.blocker

import app.cart.adapter.DiffCallback
import app.cart.adapter.ButtonDelegate
import app.cart.adapter.HeaderDelegate
import app.cart.adapter.ItemAdapter
import app.cart.adapter.PriceDelegate
import app.cart.adapter.ProductDelegate
import app.lifecycle.ComponentHolder
import app.di8.CartComponent
import app.dialog.BaseBottomSheetFragment
import app.mapping.setClickAction
import app.ui.decoration.DividerItemDecorator
import ru.teldevex.petshop.core_ui.databinding.TopCancelBottomSheetBinding
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.R
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import cart.databinding.BottomSheetAutoOrderBlockerBinding

class AutoOrderBlockerFragment : BaseBottomSheetFragment(R.layout.bottom_sheet_auto_order_blocker) {

    /**
     * The view model is created lazily on first access, so viewModelFactory must already be
     * injected by then; navArgs() supplies the products it splits.
     */
    override val viewModel by viewModels<AutoOrderBlockerViewModel> {
        AutoOrderBlockerViewModelFactory { viewModelFactory.create(navArgs()) }
    }

    @Inject
    lateinit var viewModelFactory: AutoOrderBlockerViewModel.Factory

    private val binding by viewBinding(BottomSheetAutoOrderBlockerBinding::bind)

    private val headerBinding by viewBinding(TopCancelBottomSheetBinding::bind)

    /**
     * The adapter is created with the fragment rather than with the view, so it outlives view
     * recreation and is reattached in each onViewCreated.
     */
    private val itemAdapter = ItemAdapter(DiffCallback()).apply {
        addDelegate(ProductDelegate())
        addDelegate(HeaderDelegate())
        addDelegate(PriceDelegate { viewModel.onAction(AutoOrderBlockerAction.DeliveryButtonClick(it)) })
        addDelegate(ButtonDelegate { viewModel.onAction(AutoOrderBlockerAction.Continue) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerBinding.cancelText.setClickAction { dismiss() }
        binding.recycler.adapter = itemAdapter
        // The predicate draws a divider under every row except the last; with 5 items, positions 0
        // to 3 get one and position 4 does not.
        binding.recycler.addItemDecoration(
            DividerItemDecorator(
                requireContext(),
                R.drawable.delegate_divider,
                { position -> position < itemAdapter.itemCount - 1 }
            )
        )
    }

    override fun onDestroyView() {
        // Detaching here stops the fragment-scoped adapter from keeping the destroyed recycler
        // view referenced.
        binding.recycler.adapter = null
        super.onDestroyView()
    }

    override fun render(viewState: ViewState) {
        // The cast is unconditional, so any other ViewState type throws ClassCastException.
        viewState as AutoOrderBlockerState
        binding.title.text = viewState.title
        itemAdapter.submitList(viewState.items)
    }

    override fun inject() = ComponentHolder.get<CartComponent>().inject(this)

    companion object

}
