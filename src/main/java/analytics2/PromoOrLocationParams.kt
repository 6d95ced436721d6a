/*
 * Writes one nullable value into a builder: under promocode when [t] is 0, otherwise under
 * location via put.
 */
package analytics2

import app.analytics.ParamsBuilder

class PromoOrLocationParams(
    val value: String?,
    val t: Int,
) : (ParamsBuilder) -> Unit {
    override fun invoke(builder: ParamsBuilder) {
        when(t) {
            0 -> builder.putString("promocode", value)
            else -> builder.put("location", value)
        }
    }
}
