/*
 * Everything the catalog home can ask of its view model: start and retry, search edits, taps on
 * categories, banners and order slides (tracking number, pickup point, phone, pay), permission
 * results and manual slide scrolls. Being sealed, any when over it must name every case.
 */
package app.shop

import app.catalog.model.CategoryInfo
import app.profile.Banner
import checkout.model.UpcomingOrder
import direction.Direction
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

/** What the catalog home's screen sends its view model (CatalogViewModel.handleAction). Written from its callers. */
sealed class ScreenEvent : ViewAction {
    data object OnStartScreen : ScreenEvent()
    data object OnRetryLoadingClick : ScreenEvent()
    data class OnCategoryClick(val category: CategoryInfo) : ScreenEvent()
    data class OnSearchValueChange(val value: String) : ScreenEvent()
    data object OnClearSearchClick : ScreenEvent()
    data object OnSearchClick : ScreenEvent()
    data class OnBannerClick(val banner: Banner) : ScreenEvent()
    data class OnOrderClick(val order: UpcomingOrder) : ScreenEvent()
    data class OnManualScroll(val direction: Direction, val slideNumber: Int) : ScreenEvent()
    /**
     * Content passes the order carrier's url, which may be null.
     */
    data class OnTrackingNumberClick(val trackingNumber: String, val url: String?) : ScreenEvent()
    /**
     * Content passes the carrier's id and its pickup terminal's id.
     */
    data class OnAddressClick(val carrierId: Int, val addressId: Int) : ScreenEvent()
    data class OnPhoneClick(val phone: String) : ScreenEvent()
    data class OnPermissionsResult(val permissions: Map<String, Boolean>) : ScreenEvent()
    data class OnPayButtonClick(val order: UpcomingOrder) : ScreenEvent()
}
