package app.ui.actions2

/** Which city a city search picks: the catalog's city or the stores' city (the order is the XML selectorMode). */
enum class SearchCityType {
    CatalogCity,
    StoreCity,
}
