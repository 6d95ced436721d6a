package analytics2

import app.analytics.ParamsBuilder

/**
 * Writes one required shopsCityId into the params builder it receives.
 */
class ShopsCityParams(
    private val shopsCityId: Int,
) : (ParamsBuilder) -> Unit {
    override fun invoke(h: ParamsBuilder) {
        h.putInt(shopsCityId, "shopsCityId")
    }
}
