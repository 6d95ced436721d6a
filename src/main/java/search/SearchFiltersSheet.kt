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
import extensions.handleResume
import filters.FilterItem
import filters.FilterValueDelegate
import filters.FiltersAdapter
import filters.FiltersDiffCallback
import filters.PlaceholderDelegate
import app.lifecycle.OwnerResolver
import app.orders.ui.InputLambda
import modules.FiltersModule
import mvi.ViewAction
import mvi.ViewState
import ru.teldevex.petshop.core_ui.databinding.TopCancelBottomSheetBinding
import ru.teldevex.petshop.feature_products_filters.databinding.BottomSheetSearchFiltersBinding
import app.product2.TestTagSemantics
import topbar.initTopBar
import utils.DimensionUtils
import viewbinding.viewBinding

class SearchFiltersSheet : BaseBottomSheetFragment(2131492935),
    TypeKeyed {
    val binding: BottomSheetSearchFiltersBinding by viewBinding(BottomSheetSearchFiltersBinding::bind)

    private val topBinding: TopCancelBottomSheetBinding by viewBinding(TopCancelBottomSheetBinding::bind)

    /**
     * The view model is built from the nav args on first access and kept in this fragment's own
     * store, so it outlives configuration changes of the sheet.
     */
    private val viewModel: SearchFiltersViewModel by ViewModelLazy(
        viewModelClass = SearchFiltersViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            ViewModelFactory(
                viewModelProviderFunction = { SearchFiltersViewModel(getNavArgs() as SearchFiltersNavArgs) },
            )
        },
    )

    private val emptyState: ViewAction = SearchAction.Close

    private val filtersAdapter = FiltersAdapter(FiltersDiffCallback()).apply {
        addDelegate(FilterValueDelegate(InputLambda(2, this@SearchFiltersSheet)))
        addDelegate(PlaceholderDelegate())
    }

    override fun getViewModel(): SearchFiltersViewModel = viewModel

    override fun getInitialAction(): ViewAction = emptyState

    override fun compute(): Any {
        // Looks up the owner whose component passes ComponentPredicate(0), that is, one
        // implementing SearchFiltersDependencies; the cast fails if another type comes back.
        val dependencies = OwnerResolver.findComponent(ComponentPredicate(0)) as SearchFiltersDependencies
        return SearchFiltersComponent(FiltersModule(), dependencies)
    }

    /**
     * Drops the component held for this fragment so it is not reused after release.
     */
    override fun releaseComponent() {
        OwnerResolver.componentOf(this)
            .forgetComponent(this)
    }

    override fun onResume() {
        super.onResume()
        handleResume(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title comes from the nav args rather than the view state, so it is set once per view
        // creation.
        binding.title.text = (getNavArgs() as SearchFiltersNavArgs).title
        binding.filtersRecycler.adapter = filtersAdapter
        binding.inputView.setOnTextChangedListener {
            sendAction(SearchAction.TextChanged(it))
        }
        binding.submitButton.clicks(SearchAction.Submit)
        topBinding.apply {
            initTopBar(this)
            cancelText.clicks(SearchAction.Close)
            resetText.clicks(SearchAction.ResetFilters)
        }
    }

    override fun render(viewState: ViewState) {
        viewState as SearchFilterState
        // A null filtered list leaves the adapter and decorations as they were; only the button
        // visibility below is updated.
        viewState.filtered?.let { filtered ->
            val currentList = filtersAdapter.getItems()
            when {
                // The placeholder list must show without dividers, so every decoration is removed
                // before the adapter gets it.
                filtered.contains(FilterItem.Placeholder) -> {
                    binding.filtersRecycler.let { recyclerView ->
                        clearItemDecorations(recyclerView)
                    }
                }
                // Decorations are added only when leaving the placeholder or on the first
                // non-empty list, so repeated renders of real items don't stack dividers again.
                currentList.contains(FilterItem.Placeholder) || currentList.isEmpty() -> {
                    binding.filtersRecycler.let { recyclerView ->
                        recyclerView.addItemDecoration(
                            DividerDecoration(
                                requireContext(),
                                2131165674,
                                null,
                                DimensionUtils.dpToPx(16),
                                true,
                                52,
                            ),
                            0,
                        )
                        // Index 1 keeps this decoration after the divider at index 0, whatever
                        // else is already attached.
                        recyclerView.addItemDecoration(
                            PredicateDividerDecoration(
                                requireContext(),
                                TestTagSemantics(1),
                                DimensionUtils.dpToPx(16),
                                16,
                            ),
                            1,
                        )
                    }
                }
            }
            // Items are set after the decorations change, so the new list is laid out with the
            // matching dividers.
            filtersAdapter.setItems(filtered)
        }
        binding.buttonContainer.isVisible = viewState.submitButtonVisibility
        topBinding.run {
            resetText.isVisible = viewState.resetButtonVisibility
        }
    }

    companion object
}
