/*
 * Holds two callbacks for the stores screen: a draw function that adds blurred black edge lines,
 * and a call-center launcher. StoresCallback reads two Compose State flags on every draw call, so
 * which lines appear follows those states at draw time. CallCityCallback passes the given args,
 * with its fragment manager, to the view model's callCenterNavigator.
 */
package app.screen3

import android.graphics.BlurMaskFilter
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import app.callcenter.CallCityArgs

class StoresCallback(
    private val scrollFlow: State<Boolean>,
    private val isLocationButtonVisibleFlow: State<Boolean>
) : Function1<DrawScope, Unit> {

    override fun invoke(drawScope: DrawScope) {
        val paint = Paint()
        // Converts the 2 dp blur radius to pixels for the current density, e.g. 5 px at density
        // 2.5.
        val blurPx = with(drawScope) { 2.dp.toPx() }
        val blurMaskFilter = BlurMaskFilter(blurPx, BlurMaskFilter.Blur.NORMAL)
        // The blur mask is set on the underlying Android framework paint, since BlurMaskFilter is
        // an android.graphics type.
        val frameworkPaint = paint.asFrameworkPaint()
        frameworkPaint.maskFilter = blurMaskFilter
        frameworkPaint.color = Color.Black.toArgb()

        drawScope.drawContext.canvas.apply {
            // The top edge line is drawn only while scrollFlow is true.
            if (scrollFlow.value) {
                val startX = 0f
                val startY = 0f
                val endX = drawScope.size.width
                val endY = 0f
                drawLine(Offset(startX, startY), Offset(endX, endY), paint)
            }

            // The bottom edge line is drawn only while the location button is hidden.
            if (!isLocationButtonVisibleFlow.value) {
                val startX = 0f
                val startY = drawScope.size.height
                val endX = drawScope.size.width
                val endY = drawScope.size.height
                drawLine(Offset(startX, startY), Offset(endX, endY), paint)
            }

        }
    }
}

class CallCityCallback(
    private val viewModel: StoresViewModel,
    private val fragmentManager: FragmentManager
) : Function1<CallCityArgs, Unit> {

    override fun invoke(args: CallCityArgs) {
        viewModel.callCenterNavigator.show(fragmentManager, args)
    }
}
