/*
 * A bottom sheet for searching an address: typed text goes to the view model as QueryInput
 * actions, each rendered state replaces the adapter's list, and a tapped result either closes the
 * sheet with that address or puts its short value back into the input. The chosen address waits in
 * selectedAddress until onDismiss, which sends it both to the view model and to
 * addressSelectionAction. That sink must therefore be assigned before the sheet is dismissed.
 * Cancel clears the address first, so dismissal then reports null. The view model is built lazily
 * from the injected component and the sheet's nav args.
 */
package app.address.search

import actionhandler.EventSink
import app.R
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.address.databinding.BottomSheetSearchAddressBinding
import app.address.search.list.AddressAdapter
import app.address.search.list.AddressDiffCallback
import app.address.search.list.AddressItemDelegate
import address.state.AddressSelectionResult
import items.SearchItem
import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import ru.teldevex.petshop.core_ui.databinding.TopCancelBottomSheetBinding
import app.dialog.BaseBottomSheetFragment
import app.lifecycle.OwnerResolver
import ui.decoration.EdgeSpacingDecoration
import app.ui.view.ElevationScrollListener as ScrollShadowListener
import app.ui.view.expandBottomSheet
import app.ui.view.setOnSingleTapListener
import app.ui.binding.viewBinding
import app.utils.getComponentDependencies
import crashreport.cache.TypeKeyed
import di2.AppComponentBuilders

class AddressSearchSheet : BaseBottomSheetFragment(R.layout.dialog_address_search), TypeKeyed<AppComponentBuilders> {

    /**
     * Kept in this fragment's viewModelStore; the factory lambda runs only when the store has no
     * SearchAddressViewModel yet, so createViewModel is not called again while the store lives.
     */
    private val searchViewModel: SearchAddressViewModel by ViewModelLazy(
        SearchAddressViewModel::class,
        { viewModelStore },
        {
            ViewModelFactory { createViewModel() }
        }
    )

    private val binding: BottomSheetSearchAddressBinding by viewBinding(BottomSheetSearchAddressBinding::bind)

    private val topBinding: TopCancelBottomSheetBinding by viewBinding(TopCancelBottomSheetBinding::bind)

    /**
     * lateinit: onDismiss reads it unconditionally, so dismissing before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var addressSelectionAction: EventSink<AddressSelectionResult>
    /**
     * Built with the fragment, before any view exists; the delegate routes every item tap to
     * onAddressClicked.
     */
    private val adapter = AddressAdapter(AddressDiffCallback()).also {
        it.addDelegate(AddressItemDelegate(::onAddressClicked))
    }
    /**
     * Null means nothing chosen; whatever it holds when onDismiss runs is what gets reported.
     */
    var selectedAddress: SearchItem.AddressItem? = null

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the sheet is expanded and OnStartScreen is dispatched again
        // each time the screen comes back to the foreground.
        expandBottomSheet(this)
        searchViewModel.dispatch(SearchAddressAction.OnStartScreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.searchInput) {
            setOnTextChangedListener { query ->
                searchViewModel.dispatch(SearchAddressAction.QueryInput(query))
            }
            // Focus is requested 300 ms later through the view's message queue, not inside
            // onViewCreated itself.
            postDelayed({
                requestFocus()
            }, 300L)
        }
        with(binding.addressList) {
            adapter = this@AddressSearchSheet.adapter
            // An index of -1 appends this decoration after any already added.
            addItemDecoration(EdgeSpacingDecoration(6, 18), -1)
            addOnScrollListener(ScrollShadowListener(this, binding.topSearchLayout, 4))
        }
        // left out (declared nowhere: registerMultiAction; SearchAddressAction has no TooltipAction): registerMultiAction { str, bundle ->
        // left out: searchViewModel.dispatch(SearchAddressAction.TooltipAction(button = s()))
        // left out: }
        topBinding.cancelText.setOnClickListener {
            selectedAddress = null
            // onDismiss sends the dismiss once, with the null address.
            dismiss()
        }
        bindClick(binding.helpButton, SearchAddressAction.HelpButtonClick(parentFragmentManager))
        binding.addressList.setOnSingleTapListener()
    }

    override fun render(viewState: ViewState) {
        // Unchecked downcast: any other ViewState type throws ClassCastException here.
        viewState as SearchAddressViewState
        adapter.setItems(viewState.addressList)
        with(binding.helpButton) {
            // Help is offered only while the hint item is shown
            visibility = if (viewState.addressList.firstOrNull() == SearchItem.HintItem) {
                View.VISIBLE
            } else View.GONE
        }
    }

    // A complete address closes the sheet, a partial one refines the query
    private fun onAddressClicked(address: SearchItem.AddressItem) {
        if (address.building != null) {
            selectedAddress = address
            dismiss()
        } else {
            binding.searchInput.setText(address.shortValue)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Both the dispatch and the post carry the same selectedAddress, and both run before the
        // base dismiss handling.
        searchViewModel.dispatch(SearchAddressAction.OnDismiss(parentFragmentManager, selectedAddress))
        addressSelectionAction.post(AddressSelectionResult(selectedAddress))
        super.onDismiss(dialog)
    }

    /**
     * Exposes the same lazy instance, so the first read through the base class also creates the
     * view model.
     */
    override val viewModel: SearchAddressViewModel
        get() = searchViewModel

    /** The view model for the sheet's arguments, from the sheet's component (declared nowhere). */
    private fun createViewModel() = OwnerResolver.resolve(this).getServiceBuilder().create(navArgs())

    /**
     * The sheet's component: the root's AppComponentBuilders.
     */
    override fun compute(): AppComponentBuilders =
        requireContext().getComponentDependencies()[AppComponentBuilders::class.java] as AppComponentBuilders

    override fun inject() {
        // Reuse an already registered component, otherwise create one for this screen
        val builders = OwnerResolver.cache.findFirstOrNull<AppComponentBuilders>()
            ?: OwnerResolver.resolve<Any>(this) as AppComponentBuilders
        // If resolve returns an owner that is not AppComponentBuilders, the cast above throws
        // before injection.
        builders.injectFragment(this)
    }

    companion object {}
}
