/*
 * Writes search details straight into the builder's params map, converting each value with
 * toParamValue instead of using the put helpers.
 */
package analytics2

import app.analytics.ParamsBuilder

class SearchParams(
    val searchString: String,
    val quantityOfProducts: Int,
    val productPosition: Int,
    val productId: Int,
    val queryUid: String,
    val searchTime: Long,
) : (ParamsBuilder) -> Unit {
    override fun invoke(builder: ParamsBuilder) {
        val params = builder.params
        // Assigning by key replaces any earlier value under the same key.
        params["searchString"] = ParamsBuilder.toParamValue(searchString)
        params["quantityOfProducts"] = ParamsBuilder.toParamValue(quantityOfProducts)
        params["productPosition"] = ParamsBuilder.toParamValue(productPosition)
        params["productId"] = ParamsBuilder.toParamValue(productId)
        params["queryUid"] = ParamsBuilder.toParamValue(queryUid)
        params["searchTime"] = ParamsBuilder.toParamValue(searchTime)
    }
}
