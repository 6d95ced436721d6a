package app.mapping

import ru.teldevex.petshop.network.models.response.ProductCatalogResponse

/** The favorites interactor's spelling of ProductMappers.toCatalogModels: maps a page of catalog products. */
fun List<ProductCatalogResponse>.toCatalogModels() = ProductMappers.toCatalogModels(this)
