/*
 * Shows a bottom sheet that lists checkout choices in a delegate adapter. It sends taps to
 * OrderDataChoiceViewModel as ChoiceAction values and draws that model's OrderDataChoiceViewState.
 * The payload's choice type sets the title and layout: address, recipient or courier. inject()
 * must fill viewModelProvider before viewModel is first read. The click handlers hold the fragment
 * and read its viewModel only when a click happens.
 */
package cart.sheet

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import ui.layout.util.DimensionUtils
import app.tooltip.TooltipHost
import app.dialog.BaseBottomSheetFragment
import app.di8.CartComponent
import app.lifecycle.OwnerResolver
import app.ui.view.setBottomMarginDp
import app.ui.view.setTopMarginDp
import app.ui.view.PostOnDataChangeObserver as ViewFinder
import ui.decoration.EdgeSpacingDecoration
import app.ui.binding.viewBinding
import app.nav.args.CheckoutPayload
import app.nav.args.OrderChoiceType as ChoiceType
import ui.map.clusters.resolveChoiceType
import javax.inject.Provider
import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import ru.midabex.app.core_arch.base.viewmodel.viewModels
import ru.teldevex.petshop.core_ui.BaseButton
import ru.teldevex.petshop.core_ui.databinding.TopCancelBottomSheetBinding
import ru.teldevex.petshop.beldador.R
import ru.teldevex.petshop.beldador.databinding.BottomSheetOrderDataChoiceBinding
import checkout.adapter.AddButtonDelegate
import checkout.adapter.CheckoutItemAdapter
import checkout.adapter.CheckoutItemDiffCallback
import checkout.adapter.CourierDelegate
import checkout.adapter.OrderArtefactDelegate
import checkout.adapter.CheckoutItem
import selection.selectedItem as resolveSelected

class ChoiceBottomSheet : BaseBottomSheetFragment(R.layout.order_data_choice_fragment) {

    /**
     * Empty until injection sets it; reading viewModel earlier throws, because the lazy factory
     * calls get() on this provider.
     */
    lateinit var viewModelProvider: Provider<OrderDataChoiceViewModel>
    /**
     * The factory lambda runs only when the delegate is first resolved, so the provider is read
     * then and not at construction.
     */
    private val viewModelDelegate: Lazy<OrderDataChoiceViewModel> = viewModels { viewModelProvider.get() }
    override val viewModel: OrderDataChoiceViewModel get() = viewModelDelegate.value

    private val topBinding by viewBinding(TopCancelBottomSheetBinding::bind)

    private val binding by viewBinding(BottomSheetOrderDataChoiceBinding::bind)
    var dialogHost: TooltipHost? = null

    /**
     * Built with the fragment, before any view exists; its delegates handle artefact rows, the add
     * button and courier rows.
     */
    private val adapter: CheckoutItemAdapter =
        CheckoutItemAdapter(CheckoutItemDiffCallback()).apply {
            addDelegate(
                OrderArtefactDelegate(
                    ItemClickHandler(this@ChoiceBottomSheet),
                    AddOrEditClickHandler(this@ChoiceBottomSheet),
                ),
            )
            // The add button sends AddOrEditClick with no item.
            addDelegate(AddButtonDelegate(ClickHandler(this@ChoiceBottomSheet)))
            // Courier rows get FragmentRenderer, which shows blocker hints through dialogHost.
            addDelegate(CourierDelegate(ItemClickHandler(this@ChoiceBottomSheet), FragmentRenderer(this@ChoiceBottomSheet)))
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBottomMarginDp(12)
        topBinding.root.setOnClickListener { dismiss() }
        // the tooltip host is attached to the dialog's window, which must exist at this point
        dialogHost = TooltipHost(dialog?.window?.decorView as ViewGroup, 0)
        // The when covers ADDRESS, RECIPIENT and COURIER and picks a title for each.
        binding.title.setText(
            when (payload().resolveChoiceType()) {
                ChoiceType.ADDRESS -> R.string.checkout_sender_default_title
                ChoiceType.RECIPIENT -> R.string.checkout_recipient_default_title
                ChoiceType.COURIER -> R.string.checkout_delivery_default_title
            },
        )
        binding.saveButton.bindAction(ChoiceAction.SaveClick)
        binding.list.adapter = adapter
        // An index of -1 adds the decoration after any existing ones.
        binding.list.addItemDecoration(EdgeSpacingDecoration(0, 12), -1)
        // The observer gets the binding through a lambda, so it reads the binding when it calls
        // it.
        binding.list.adapter?.registerAdapterDataObserver(ViewFinder(binding.list) { binding })
        // ADDRESS and COURIER push the list down 16dp; RECIPIENT keeps the layout's own margins.
        when (payload().resolveChoiceType()) {
            ChoiceType.ADDRESS -> {
                binding.list.setTopMarginDp(16)
                binding.title.setTopMarginDp(2)
            }
            ChoiceType.RECIPIENT -> Unit
            ChoiceType.COURIER -> {
                binding.list.setTopMarginDp(16)
                // Full width, and a height of 62dp turned into pixels.
                binding.buttonContainer.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtils.dpToPx(62))
                binding.title.setTextAppearance(R.style.Base_Regular)
            }
        }
    }

    override fun render(viewState: ViewState) {
        // Any other ViewState type makes this cast throw ClassCastException.
        viewState as OrderDataChoiceViewState
        // A null item list leaves the adapter's current rows unchanged.
        viewState.items?.let { adapter.setItems(it) }
        // Save is enabled only when a selected item resolves; with nothing selected it is
        // DISABLED.
        binding.saveButton.buttonState = (if (viewState.resolveSelected() != null) BaseButton.ButtonState.DEFAULT else BaseButton.ButtonState.DISABLED)
        binding.saveButton.loading = viewState.isButtonLoading
    }

    /**
     * Looks up CartComponent through OwnerResolver and injects this fragment into it.
     */
    override fun inject() {
        OwnerResolver.resolve<CartComponent>().inject(this)
    }

    /** The order form's payload it was opened with (its nav args). */
    fun payload(): CheckoutPayload = navArgs()

    /**
     * Handles the add button. It passes parentFragmentManager as read at click time.
     */
    private class ClickHandler(private val fragment: ChoiceBottomSheet) : () -> Unit {
        override fun invoke() {
            fragment.viewModel.onAction(ChoiceAction.AddOrEditClick(null, fragment.parentFragmentManager))
        }
    }

    private class ItemClickHandler(private val fragment: ChoiceBottomSheet) : (CheckoutItem) -> Unit {
        override fun invoke(item: CheckoutItem) {
            fragment.viewModel.onAction(ChoiceAction.ItemClick(item))
        }
    }

    private class AddOrEditClickHandler(private val fragment: ChoiceBottomSheet) : (CheckoutItem) -> Unit {
        override fun invoke(item: CheckoutItem) {
            fragment.viewModel.onAction(ChoiceAction.AddOrEditClick(item, fragment.parentFragmentManager))
        }
    }
}
