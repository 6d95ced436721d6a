/*
 * Declares a modifier element that measures one wrapped measurable under incoming constraints and
 * answers the four intrinsic size queries. IntrinsicsRegistrar derives those intrinsic answers
 * from measure alone.
 */
package compose.containers

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

interface LayoutModifier : Modifier.Element {

    /**
     * Must return a result whose width and height the registrar's intrinsic helpers return as-is.
     */
    fun measure(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult

    fun minIntrinsicWidth(
        measureScope: IntrinsicMeasureScope,
        measurable: IntrinsicMeasurable,
        height: Int,
    ): Int

    fun maxIntrinsicWidth(
        measureScope: IntrinsicMeasureScope,
        measurable: IntrinsicMeasurable,
        height: Int,
    ): Int

    fun maxIntrinsicHeight(
        measureScope: IntrinsicMeasureScope,
        measurable: IntrinsicMeasurable,
        width: Int,
    ): Int

    fun minIntrinsicHeight(
        measureScope: IntrinsicMeasureScope,
        measurable: IntrinsicMeasurable,
        width: Int,
    ): Int

}
