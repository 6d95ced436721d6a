/*
 * Loads the child categories of one category for the category list screen and turns screen actions
 * into navigation, analytics and search changes. Loading starts as soon as the view model is built
 * and again on refresh, and each result is written through setState as a Loading, Content or Error
 * state. Every state carries the previous screen title and the search text. The loading path and
 * the search edits both rebuild the state from the current one, so these two fields carry over
 * between kinds.
 */
package ru.midabex.app.feature_catalog.categories.screen

import analytics2.CatalogCategoryGoEvent
import app.analytics.keys.ScreenName
import androidx.lifecycle.viewModelScope
import app.domain.profile.IsUserAuthorizedInteractor
import androidx.lifecycle.SavedStateHandle
import app.base.viewmodel.BaseViewModel
import catalog.categories.GetCategoriesByParentCategoryIdUseCase
import catalog2.CategoryInfo
import catalog2.ProductsFlow
import app.categories.CategoriesAction
import app.categories.CategoriesState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.di.inject.GetLocationInteractor
import app.products.args.ProductsListArgs
import app.products.args.SearchQueryArgs
import app.screen.ScreenDependencies

/**
 * Built through the assisted Factory below: args comes from the caller, every other parameter from
 * the DI graph. The base gets a fresh SavedStateHandle and starts in a default Loading state until
 * fetchCategories replaces it.
 */
class CatalogByCategoryViewModel @AssistedInject constructor(
    @Assisted private val args: CategoryInfo,
    dependencies: ScreenDependencies,
    private val getCategoriesByParentCategoryIdUseCase: GetCategoriesByParentCategoryIdUseCase,
    private val getLocationInteractor: GetLocationInteractor,
    private val isUserAuthorizedInteractor: IsUserAuthorizedInteractor,
    private val catalogByCategoryCoordinator: ProductsFlow,
) : BaseViewModel<CategoryInfo, CategoriesAction, CategoriesState, Nothing>(
    initialState = CategoriesState.Loading(), savedStateHandle = SavedStateHandle(),
    dependencies = dependencies,
) {

    override val category: ScreenName
        get() = sourceType

    private val sourceType = ScreenName.CatalogCategory

    init {
        fetchCategories()
    }

    override fun handleAction(action: CategoriesAction) {
        when (action) {
            CategoriesAction.NavigateUp -> catalogByCategoryCoordinator.router.sendPing()
            is CategoriesAction.OnCategoryClick -> {
                dependencies.analytics.dispatch(
                    CatalogCategoryGoEvent(
                        categoryName = action.category.name,
                        categoryId = action.category.itemId
                    )
                )
                // The products list shows this screen's category name as its previous title and
                // has no brand filter.
                val productsArgs = ProductsListArgs(
                    previousScreenTitle = args.categoryName,
                    title = action.category.name,
                    categoryId = action.category.itemId,
                    defaultOrderingId = action.category.defaultOrderingId,
                    brandIds = null,
                )
                catalogByCategoryCoordinator.productsFlowCoordinator.onAccepted(productsArgs)
            }

            CategoriesAction.OnClearSearchClick -> {
                // Clearing search is the same as typing an empty value: only the search text
                // changes.
                updateSearchValue("")
            }

            CategoriesAction.OnRefreshClick -> fetchCategories()

            CategoriesAction.OnSearchClick -> {
                val searchArgs = SearchQueryArgs(query = currentState.search)
                // Searches with the text held in the current state, whatever its kind.
                catalogByCategoryCoordinator.productsFlowCoordinator.onRejected(searchArgs)
            }

            is CategoriesAction.OnSearchValueChange -> {
                updateSearchValue(action.value)
            }
        }
    }

    private fun fetchCategories() {
        val state = currentState
        // The title is reset from args and the typed search is kept, so a refresh does not lose
        // the query.
        setState(CategoriesState.Loading(args.categoryName, state.search))
        // The state is read again when the load ends rather than reusing the snapshot above, so
        // search typed during loading survives; for example, typing tea while loading gives
        // Loading(title, tea) and then Content(title, tea, categories). Failures become an Error
        // with the same title and search.
        launchTracked(
            coroutineScope = viewModelScope,
            block = {
                // Authorized users get a synchronized location, others the stored one
                val cityId = when (isUserAuthorizedInteractor()) {
                    true -> getLocationInteractor.synchronize()
                    false -> getLocationInteractor.getLocation()
                }.cityOrDefault.id
                val categories =
                    getCategoriesByParentCategoryIdUseCase.execute(
                        categoryId = args.categoryId,
                        cityId = cityId,
                    )
                val loadedState = currentState
                setState(
                    CategoriesState.Content(loadedState.previousScreenTitle, loadedState.search, categories)
                )
            },
            onError = { error ->
                val failedState = currentState
                setState(
                    CategoriesState.Error(failedState.previousScreenTitle, failedState.search, error)
                )
            },
        )
    }

    /**
     * Rebuilds the current kind of state with only the search text replaced, so content, an error
     * or loading stays as it was.
     */
    private fun updateSearchValue(value: String) {
        val state = currentState
        setState(
            when (state) {
                is CategoriesState.Content -> {
                    CategoriesState.Content(
                        previousScreenTitle = state.previousScreenTitle,
                        search = value,
                        categories = state.categories
                    )
                }

                is CategoriesState.Error -> {
                    CategoriesState.Error(
                        previousScreenTitle = state.previousScreenTitle,
                        search = value,
                        error = state.error
                    )
                }

                is CategoriesState.Loading -> {
                    CategoriesState.Loading(
                        previousScreenTitle = state.previousScreenTitle,
                        search = value
                    )
                }
            }
        )
    }

    private fun setState(state: CategoriesState) {
        // Every state change in this class goes through here.
        currentState = state
    }

    /** The base's tracked launch, called with its scope as an argument. */
    private fun launchTracked(
        coroutineScope: kotlinx.coroutines.CoroutineScope,
        block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
        onError: (Throwable) -> Unit,
    ) = coroutineScope.launchTracked(block = block, onError = onError)

    /**
     * Dagger generates the implementation; create takes only the assisted args and supplies the
     * rest from the graph.
     */
    @AssistedFactory
    interface Factory {

        fun create(
            args: CategoryInfo,
        ): CatalogByCategoryViewModel
    }
}
