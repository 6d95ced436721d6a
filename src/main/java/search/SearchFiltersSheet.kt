/*
 * Bottom sheet where the user searches and picks values for one filter property, backed by
 * SearchFiltersViewModel. Text input, submit, cancel and reset are wired to SearchAction values,
 * and each SearchFilterState is drawn by render. The navigation arguments must be a
 * SearchFiltersNavArgs, because they are cast to it both for the title and to build the view
 * model. compute builds the dependency component, and releaseComponent evicts it.
 */
package search

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import app.dialog.BaseBottomSheetFragment
import crashreport.cache.TypeKeyed
import ui.decoration.PredicateDividerDecoration
import soltatro.SearchFiltersComponent
import soltatro.SearchFiltersDependencies
import divider.DividerDecoration
import extensions.clearItemDecorations
import app.ui.dialog.requestFocusAndShowKeyboardOnDialogShow as handleResume
import app.ui.properties.ListItem as FilterItem
import app.ui.properties.PropertyDelegate as FilterValueDelegate
import app.ui.properties.ListItemAdapter as FiltersAdapter
import app.ui.properties.ListItemDiffCallback as FiltersDiffCallback
import app.ui.properties.PlaceholderDelegate
import app.lifecycle.OwnerResolver
import app.orders.ui.InputLambda
import modules.FiltersModule
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import ru.teldevex.petshop.core_ui.databinding.TopCancelBottomSheetBinding
import ru.teldevex.petshop.feature_products_filters.databinding.BottomSheetSearchFiltersBinding
import app.product2.TestTagSemantics
import app.filters.views.renderCloseButton as initTopBar
import ui.layout.util.DimensionUtils
import app.ui.binding.viewBinding

class SearchFiltersSheet : BaseBottomSheetFragment(2131492935),
    TypeKeyed<SearchFiltersComponent> {
    val binding: BottomSheetSearchFiltersBinding by viewBinding(BottomSheetSearchFiltersBinding::bind)

    private val topBinding: TopCancelBottomSheetBinding by viewBinding(TopCancelBottomSheetBinding::bind)

    /**
     * The view model lives in this fragment's viewModelStore, so the factory lambda runs only when
     * the store holds no instance yet. It ignores the requested class and returns whatever the
     * component's factory builds from the navigation arguments.
     */
    override val viewModel: SearchFiltersViewModel by ViewModelLazy(
        viewModelClass = SearchFiltersViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            ViewModelFactory(
                viewModelProviderFunction = { OwnerResolver.componentOf(this).viewModelFactory().create(navArgs as SearchFiltersNavArgs) },
            )
        },
    )

    /**
     * getInitialAction returns this, the same Close action that the cancel button is bound to.
     */
    private val emptyState: ViewAction = SearchAction.Close

    /**
     * The adapter is built once per fragment instance with delegates for property values and the
     * placeholder, and onViewCreated attaches it to each new view.
     */
    private val filtersAdapter = FiltersAdapter(FiltersDiffCallback()).apply {
        addDelegate(FilterValueDelegate(InputLambda(2, this@SearchFiltersSheet)))
        addDelegate(PlaceholderDelegate())
    }

    override fun getInitialAction(): ViewAction = emptyState

    /**
     * Looks up SearchFiltersDependencies through OwnerResolver and combines it with a new
     * FiltersModule. releaseComponent later evicts the result by key().
     */
    override fun compute(): SearchFiltersComponent {
        val dependencies = OwnerResolver.findComponent<SearchFiltersDependencies>()
        return SearchFiltersComponent(FiltersModule(), dependencies)
    }

    fun releaseComponent() {
        OwnerResolver.evictor.evict(key())
    }

    override fun onResume() {
        super.onResume()
        handleResume(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException if the navigation arguments are of any other type.
        binding.title.text = (navArgs as SearchFiltersNavArgs).title
        binding.filtersRecycler.adapter = filtersAdapter
        // Every text change sends the whole current text as SearchByTitle, so all filtering
        // happens in the view model.
        binding.inputView.setOnTextChangedListener {
            viewModel.handleAction(SearchAction.SearchByTitle(it))
        }
        binding.submitButton.bindAction(SearchAction.Submit)
        topBinding.apply {
            initTopBar()
            cancelText.bindAction(SearchAction.Close)
            resetText.bindAction(SearchAction.ResetFilters)
        }
    }

    /**
     * The list and its decorations change only when filtered is non-null, while both button
     * visibilities are updated on every state.
     */
    override fun render(viewState: ViewState) {
        viewState as SearchFilterState
        viewState.filtered?.let { filtered ->
            val currentList = filtersAdapter.currentList
            when {
                // A list that contains the placeholder gets no dividers.
                filtered.contains(FilterItem.PlaceholderItem) -> {
                    binding.filtersRecycler.let { recyclerView ->
                        clearItemDecorations(recyclerView)
                    }
                }
                // The currentList here is still the one submitted before, so dividers are added
                // only on the switch from an empty or placeholder list to real items. For example,
                // a query that matches nothing clears them, and the next query with matches adds
                // them again. Real items followed by real items change nothing, so the dividers
                // are never added twice.
                currentList.contains(FilterItem.PlaceholderItem) || currentList.isEmpty() -> {
                    binding.filtersRecycler.let { recyclerView ->
                        recyclerView.addItemDecoration(
                            // The decompiled call's null, true, 52: the defaults (predicate, isEnabled) in mask form.
                            DividerDecoration(
                                requireContext(),
                                2131165674,
                                offset = DimensionUtils.dpToPx(16),
                            ),
                            0,
                        )
                        // Index 1 places this decoration after the divider that was inserted at
                        // index 0.
                        recyclerView.addItemDecoration(
                            PredicateDividerDecoration(
                                requireContext(),
                                { TestTagSemantics(1)(it) as Boolean },
                                DimensionUtils.dpToPx(16),
                                16,
                            ),
                            1,
                        )
                    }
                }
            }
            // The new list is submitted only after the decoration checks, because those checks
            // compare it with the previous list.
            filtersAdapter.submitList(filtered)
        }
        binding.buttonContainer.isVisible = viewState.submitButtonVisibility
        topBinding.run {
            resetText.isVisible = viewState.resetButtonVisibility
        }
    }

    companion object
}
