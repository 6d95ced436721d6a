/*
 * When invoked, writes a product click's code, block, position, button and quantity into a
 * ParamsBuilder. RecommendAmountMoreLessEvent passes it to buildParams.
 */
package analytics2

import app.analytics.ParamsBuilder

class ProductClickParams(
    val productCode: Int,
    val blockIdentificator: String,
    val productPosition: Int,
    val button: String,
    val quantity: Int,
) : (ParamsBuilder) -> Unit {
    override fun invoke(builder: ParamsBuilder) {
        // putInt takes the value first, then the key.
        builder.putInt(productCode, "productCode")
        builder.putString("blockIdentificator", blockIdentificator)
        builder.putInt(productPosition, "productPosition")
        builder.putString("button", button)
        builder.putInt(quantity, "quantity")
    }
}
