/*
 * Models the favorites screen as a sealed ViewState with four cases, all sharing
 * previousScreenTitle, isRefreshing and searchValue. Each case overrides these as constructor
 * properties and also passes them to the base constructor, so the base and the override hold the
 * same values. Only FavoritesContent carries a list, and only Error carries a Throwable.
 */
package favorites2

import ru.teldevex.roboswag.mvi_arch.marker.ViewState

sealed class FavoritesState(
    open val previousScreenTitle: String,

    open val isRefreshing: Boolean,

    open val searchValue: String,
) : ViewState {

    data class Loading(
        override val previousScreenTitle: String = "",
        override val searchValue: String = "",
        override val isRefreshing: Boolean = false
    ) : FavoritesState(previousScreenTitle, isRefreshing, searchValue)

    /**
     * Has no defaults, so every field must be supplied when building an error state.
     */
    data class Error(
        override val previousScreenTitle: String,
        override val searchValue: String,
        override val isRefreshing: Boolean,
        val error: Throwable
    ) : FavoritesState(previousScreenTitle, isRefreshing, searchValue)

    data class FavoritesContent(
        override val previousScreenTitle: String = "",
        override val searchValue: String = "",
        override val isRefreshing: Boolean = false,
        val favorites: List<FavoriteProductItem> = emptyList()

    ) : FavoritesState(previousScreenTitle, isRefreshing, searchValue)

    data class FavoritesEmptyContent(
        override val previousScreenTitle: String = "",
        override val searchValue: String = "",
        override val isRefreshing: Boolean = false,
    ) : FavoritesState(previousScreenTitle, isRefreshing, searchValue)
}
