/*
 * Lists the MVI view actions that the catalog search screen sends: button clicks, text edits,
 * paging, and changes to types, ranges, brands, favorites and items by position.
 */
package app.search

import actions.PersistableAction as TaggedAction
import app.cart3.DeliveryType2
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import androidx.compose.ui.text.input.TextFieldValue

public sealed interface CatalogIntent : ViewAction {
    public data object OnGoToCatalogButtonClick : CatalogIntent
    public data object OnSortingButtonClick : CatalogIntent
    public data object OnFilterButtonClick : CatalogIntent
    public data object OnHelpIconClick : CatalogIntent
    /**
     * Intents that also implement the aliased PersistableAction are tagged: refresh, IME search,
     * type long click and favorite toggle.
     */
    public data object OnRefreshClick : CatalogIntent, TaggedAction
    public data object OnNavigationIconClick : CatalogIntent
    public data object OnImeSearchClick : CatalogIntent, TaggedAction
    public data object OnNothingFoundAnnotationClick : CatalogIntent
    public data object LoadNextPage : CatalogIntent
    /**
     * From here on, intents are plain classes compared by identity rather than by field; this one
     * carries the whole TextFieldValue, including selection and composition.
     */
    public class OnTextChanged(
        val textFieldValue: TextFieldValue
    ) : CatalogIntent
    public class OnTypeSelected(val position: Int, val type: DeliveryType2) : CatalogIntent
    public class OnTypeLongClicked(val position: Int, val type: DeliveryType2) : CatalogIntent, TaggedAction
    /**
     * Carries an integer from-to range that applies to the given delivery type.
     */
    public class OnRangeSelected(val from: Int, val to: Int, val type: DeliveryType2) : CatalogIntent
    public class OnBrandSelected(val position: Int, val brandName: String) : CatalogIntent
    public class OnFavoriteToggled(val position: Int, val isFavorite: Boolean) : CatalogIntent, TaggedAction
    public class OnTypeRemoved(val position: Int,val type: DeliveryType2) : CatalogIntent
    public class OnRemoveItem(val position: Int) : CatalogIntent

}
