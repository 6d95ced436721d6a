package app.profile.coordinator

import app.catalog.model.CategoryInfo
import app.products.args.ProductsListArgs

/**
 * Where the profile's screens go outside its own tab flow (ProfileRouter.config; app.profile2.ProfileFlowCoordinatorImpl
 * implements it): the favorites list, opened with the title of the screen it is opened from; the default tab (My
 * orders' "start shopping"); an order of My orders' tabs (its "Подробнее": the order's details, [orderId] being its
 * auto-order pattern's id when it has one, as the caller passes it), titled by the screen it is opened from; a products
 * list (the profile's banners); a brand's products list (a brand banner: [brandId] chosen, titled [brandName]); a
 * category in the catalog tab (My orders' empty state's cards).
 */
interface ProfileFlowCoordinator {
    fun openFavorites(source: String)
    fun selectDefaultTab()
    operator fun invoke(orderId: Int, previousScreenTitle: String)
    fun openProductsList(args: ProductsListArgs)
    fun openBrand(brandId: Int, previousScreenTitle: String, brandName: String)
    suspend fun openCategoriesMap(category: CategoryInfo)
}
