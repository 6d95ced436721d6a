package catalog.item

/**
 * The constructor order is id, size, defaultOrderingId, name. Subclasses declare their fields in a
 * different order, so arguments must be passed in this order.
 */
abstract class CatalogItem(
    open val id: Int,
    open val size: Int,
    open val defaultOrderingId: Int,
    open val name: String
) {

    data class Subcategory(
        override val id: Int,
        override val defaultOrderingId: Int,
        override val size: Int,
        override val name: String,
        val color: String?,
        val image: String?
    ) : CatalogItem(id, size, defaultOrderingId, name)

    /**
     * A title always has size 3, whatever its content.
     */
    data class Title(
        override val id: Int,
        override val defaultOrderingId: Int,
        override val name: String
    ) : CatalogItem(id, 3, defaultOrderingId, name)
}
