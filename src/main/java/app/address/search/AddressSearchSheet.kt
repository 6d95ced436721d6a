package app.address.search

import actionhandler.EventSink
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.address.databinding.BottomSheetSearchAddressBinding
import app.address.search.list.AddressAdapter
import app.address.search.list.AddressDiffCallback
import app.address.search.list.AddressItemDelegate
import app.address.search.list.SearchedAddressItem
import app.address.selection.AddressSelectionResult
import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import app.base.viewmodel.StringResources
import app.coreui.databinding.TopCancelBottomSheetBinding
import app.di.CommonModule
import app.dialog.BaseBottomSheetFragment
import app.lifecycle.OwnerResolver
import ui.decoration.EdgeSpacingDecoration
import app.ui.view.ScrollShadowListener
import app.ui.view.expandBottomSheet
import app.ui.view.registerMultiAction
import app.ui.view.setOnSingleTapListener
import app.viewbinding.viewBinding
import crashreport.cache.TypeKeyed
import di2.AppComponent
import di2.AppComponentBuilders
import di2.AppComponentBuildersImpl

/**
 * Bottom sheet for address search; the chosen address is reported on dismiss through
 * addressSelectionAction.
 */
class AddressSearchSheet : BaseBottomSheetFragment(R.layout.dialog_address_search), TypeKeyed {

    private val searchViewModel: SearchAddressViewModel by ViewModelLazy(
        SearchAddressViewModel::class,
        { viewModelStore },
        {
            // The view model is built per view model store, so it survives configuration changes
            // with this store.
            ViewModelFactory { createViewModel() }
        }
    )

    private val binding: BottomSheetSearchAddressBinding by viewBinding(BottomSheetSearchAddressBinding::bind)

    private val topBinding: TopCancelBottomSheetBinding by viewBinding(TopCancelBottomSheetBinding::bind)

    /**
     * Must be assigned before the sheet is dismissed, or onDismiss throws.
     */
    lateinit var addressSelectionAction: EventSink<AddressSelectionResult>
    private val adapter = AddressAdapter(AddressDiffCallback()).also {
        it.addDelegate(AddressItemDelegate(::onAddressClicked))
    }
    /**
     * Stays null unless a full address with a house is picked; null is posted as the result then.
     */
    var selectedAddress: SearchedAddressItem.SearchedAddressData? = null

    override fun O() {
        super.O()
        expandBottomSheet(this)
        // Start action is sent on every call, so the view model must tolerate repeats.
        searchViewModel.dispatch(SearchAddressAction.StartScreenAction)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.searchInput) {
            setOnTextChangedListener { query ->
                searchViewModel.dispatch(SearchAddressAction.SearchString(query))
            }
            // Focus is requested after a delay of 300 ms, not immediately.
            postDelayed({
                requestFocus()
            }, 300L)
        }
        with(binding.addressList) {
            adapter = this@AddressSearchSheet.adapter
            addItemDecoration(EdgeSpacingDecoration(6, 18), -1)
            h(ScrollShadowListener(this, binding.topSearchLayout, 4))
        }
        registerMultiAction { str, bundle ->
            searchViewModel.dispatch(SearchAddressAction.TooltipAction(button = s()))
        }
        topBinding.titleView.setOnClickListener {
            searchViewModel.dispatch(
                SearchAddressAction.DismissAction(
                    button = s(),
                    selectedAddress = null
                )
            )
            // Dismiss is sent with a null address first; onDismiss then sends it again with
            // selectedAddress.
            Z()
        }
        bindClickAction(binding.helpButton, SearchAddressAction.HelpButtonClick(s()))
        binding.addressList.setOnSingleTapListener()
    }

    override fun render(viewState: ViewState) {
        viewState as SearchAddressViewState
        adapter.setItems(viewState.addresses)
        with(binding.helpButton) {
            // Help is offered only while the hint item is shown
            visibility = if (O7.x_2.g0(viewState.addresses) == SearchedAddressItem.HintItem) {
                View.VISIBLE
            } else View.GONE
        }
    }

    // A complete address closes the sheet, a partial one refines the query
    private fun onAddressClicked(address: SearchedAddressItem.SearchedAddressData) {
        if (address.house != null) {
            selectedAddress = address
            Z()
        } else {
            binding.searchInput.setText(address.shortValue)
        }
    }

    /**
     * Runs for every way of closing, so the result is always posted, including a null one on
     * cancel.
     */
    override fun onDismiss(dialog: DialogInterface) {
        searchViewModel.dispatch(SearchAddressAction.DismissAction(s(), selectedAddress))
        addressSelectionAction.post(AddressSelectionResult(selectedAddress))
        super.onDismiss(dialog)
    }

    override fun getViewModel(): SearchAddressViewModel {
        return searchViewModel
    }

    /**
     * Component builders reuse the first cached AppComponent; findFirst implies one must already
     * exist.
     */
    override fun compute(): Any = AppComponentBuildersImpl(
        StringResources(),
        CommonModule(),
        OwnerResolver.cache.findFirst<AppComponent> { it is AppComponent }
    )

    override fun inject() {
        // Reuse an already registered component, otherwise create one for this screen
        val builders = OwnerResolver.cache.findFirstOrNull<AppComponentBuilders>()
            ?: OwnerResolver.resolve<Any>(this) as AppComponentBuilders
        builders.injectFragment(this)
    }

    companion object {}
}
