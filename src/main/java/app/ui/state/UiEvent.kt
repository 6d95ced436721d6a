/*
 * Closed set of UI actions, each also a ViewAction, so a when over UiEvent can be exhaustive.
 * Singleton actions are data objects with value equality, while every parameterised action is a
 * plain class, so two instances with equal fields are not equal. Seven actions also carry the
 * PersistableAction marker, imported as Marker. Filter actions pass a DeliveryType2 along with
 * their positions.
 */
package app.ui.state

import app.cart3.DeliveryType2
import actions.PersistableAction as Marker

public sealed interface UiEvent : ru.teldevex.roboswag.mvi_arch.marker.ViewAction {
    public data object FetchSuggestSliderNextPage : UiEvent

    public data object LoadNextPage : UiEvent

    public data object NavigateUp : UiEvent

    /**
     * Equality is by identity, so SelectPage(2) == SelectPage(2) is false, and toString does not
     * show the page.
     */
    public class SelectPage(
        page: Int,
    ) : UiEvent {
        public val page: Int = page
    }

    public data object OnFilterButtonClick : UiEvent

    public class SelectFilter(
        index: Int,
        type: DeliveryType2,
    ) : UiEvent {
        public val index: Int = index

        public val type: DeliveryType2 = type
    }

    public class ToggleFilter(
        index: Int,
        type: DeliveryType2,
    ) : UiEvent,
        Marker {
        public val index: Int = index

        public val type: DeliveryType2 = type
    }

    /**
     * Carries two positions at once, groupIndex and valueIndex, along with the delivery type.
     */
    public class SelectFilterValue(
        groupIndex: Int,
        valueIndex: Int,
        type: DeliveryType2,
    ) : UiEvent {
        public val groupIndex: Int = groupIndex

        public val valueIndex: Int = valueIndex

        public val type: DeliveryType2 = type
    }

    public class SelectBrand(
        index: Int,
        brandName: String,
    ) : UiEvent {
        public val index: Int = index

        public val brandName: String = brandName
    }

    public class SetChecked(
        index: Int,
        checked: Boolean,
    ) : UiEvent,
        Marker {
        public val index: Int = index

        public val checked: Boolean = checked
    }

    public class ResetFilter(
        index: Int,
        type: DeliveryType2,
    ) : UiEvent {
        public val index: Int = index

        public val type: DeliveryType2 = type
    }

    public class RemoveFilter(
        index: Int,
    ) : UiEvent {
        public val index: Int = index
    }

    /**
     * The only singleton action that is also a Marker.
     */
    public data object OnRefreshClick : UiEvent,
        Marker

    public data object OnSearchClick : UiEvent

    public class SearchQuery(
        value: String,
    ) : UiEvent {
        public val value: String = value

        /**
         * A computed alias with no backing field, so query and value always return the same
         * string.
         */
        public val query: String get() = value
    }

    public data object OnSortingButtonClick : UiEvent

    public class SelectSort(
        index: Int,
    ) : UiEvent {
        public val index: Int = index
    }

    public class DismissFilter(
        index: Int,
    ) : UiEvent,
        Marker {
        public val index: Int = index
    }

    public class ScrollToItem(
        index: Int,
    ) : UiEvent {
        public val index: Int = index
    }

    public class DismissItem(
        index: Int,
    ) : UiEvent {
        public val index: Int = index
    }

    // The products list's tile and slider events (ProductsViewModel); the ones that need a signed-in user are Marker.
    public class OnPlusClick(public val productId: Int, public val deliveryType: DeliveryType2) : UiEvent

    public class OnMinusClick(public val productId: Int, public val deliveryType: DeliveryType2) : UiEvent

    public class OnAddToCartClick(public val productId: Int, public val deliveryType: DeliveryType2) : UiEvent, Marker

    /**
     * Nothing here bounds count, so zero or a negative value is carried as given.
     */
    public class OnCountChange(public val productId: Int, public val count: Int, public val deliveryType: DeliveryType2) : UiEvent

    /**
     * Carries the product name together with its id, unlike the other product actions.
     */
    public class OnProductClick(public val productId: Int, public val productName: String) : UiEvent

    public class OnFavoriteClick(public val productId: Int, public val isFavorite: Boolean) : UiEvent, Marker

    public class OnProductRemoved(public val productId: Int) : UiEvent

    /**
     * The suggest actions carry only a product id and no delivery type, unlike the tile actions
     * above them.
     */
    public class OnSuggestPlusClick(public val productId: Int) : UiEvent

    public class OnSuggestMinusClick(public val productId: Int) : UiEvent

    public class OnSuggestAddToCartClick(public val productId: Int) : UiEvent, Marker

    public class OnSuggestProductClick(public val productId: Int) : UiEvent

    /** The slider's heart (app/products/screen/ProductsScreenContent's onSuggestToggleFavorite): the id only, the state flips. */
    public class SuggestToggleFavorite(public val productId: Int) : UiEvent
}
