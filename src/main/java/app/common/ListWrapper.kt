package app.common

/** A list read by index (the catalog category grid's items, app.product2 CatalogGridLambda). Written where its caller names it. */
class ListWrapper<T>(private val list: List<T>) : List<T> by list
