package screens

/** Root of the CATALOG tab: the catalog home (CatalogFragment), under the spelling the tab coordinator imports. */
typealias CatalogScreen = app.catalog3.CatalogScreen
