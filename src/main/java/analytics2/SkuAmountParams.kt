/*
 * Writes the available and unavailable SKU counts into a params builder; CartOpenEvent uses it for
 * cart.open.
 */
package analytics2

import app.analytics.ParamsBuilder

class SkuAmountParams(
    private val availableSkuAmount: Int,
    private val unavailableSkuAmount: Int,
) : (ParamsBuilder) -> Unit {
    override fun invoke(h: ParamsBuilder) {
        h.putInt(availableSkuAmount, "availableSkuAmount")
        h.putInt(unavailableSkuAmount, "unavailableSkuAmount")
    }
}
