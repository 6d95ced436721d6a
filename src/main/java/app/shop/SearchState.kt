package app.shop

import app.catalog.model.CategoryInfo
import app.listeners2.Slide
import ru.teldevex.roboswag.mvi_arch.marker.ViewState

/**
 * The catalog home's state (CatalogViewModel, CatalogScreen). Written from its callers: loading, error or content,
 * each keeping the search field's text.
 */
sealed class SearchState : ViewState {
    abstract val search: String

    /** The search field's text, as the screen's search bar reads it. */
    fun search(): String = search

    fun withSearch(value: String): SearchState = when (this) {
        is LoadingState -> copy(search = value)
        is ErrorState -> copy(search = value)
        is Content -> copy(search = value)
    }

    data class LoadingState(override val search: String = "") : SearchState()

    data class ErrorState(override val search: String, val error: Throwable) : SearchState()

    data class Content(
        override val search: String,
        val slides: List<Slide>,
        val categories: List<CategoryInfo>,
    ) : SearchState()
}

fun SearchState.asContent(): SearchState.Content? = this as? SearchState.Content
