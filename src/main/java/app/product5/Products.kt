/*
 * Holds one chunk of products along with its paging data. Both withProducts variants replace only
 * the list.
 */
package app.product5

data class Products(
    val products: List<Product>,
    val isLastChunk: Boolean,
    val totalCount: Int,
    val queryUid: String?,
) {

    fun withProducts(products: List<Product>) = copy(products = products)

    companion object {

        // This is a static twin of the member withProducts. It keeps isLastChunk, totalCount and
        // queryUid from oldValue.
        @JvmStatic
        fun withProducts(oldValue: Products, newProductList: ArrayList<Product>): Products {
            return Products(
                products = newProductList,
                isLastChunk = oldValue.isLastChunk,
                totalCount = oldValue.totalCount,
                queryUid = oldValue.queryUid,
            )
        }
    }
}
