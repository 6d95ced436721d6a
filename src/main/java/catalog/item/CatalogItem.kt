/*
 * Catalog entries that share an id, a grid span, a default ordering and a name. Subcategory passes
 * its own values to the base class, while Title always uses a span of 3.
 */
package catalog.item

abstract class CatalogItem(
    open val itemId: Int,
    open val span: Int,
    open val defaultOrderingId: Int,
    open val name: String
) {

    data class Subcategory(
        val subcategoryId: Int,
        override val defaultOrderingId: Int,
        override val span: Int,
        override val name: String,
        val color: String?,
        val image: String?
    ) : CatalogItem(subcategoryId, span, defaultOrderingId, name)

    /**
     * The title's id, ordering and name fill the base fields.
     */
    data class Title(
        val titleId: Int,
        val titleOrderingId: Int,
        val titleName: String
    ) : CatalogItem(titleId, 3, titleOrderingId, titleName)
}
