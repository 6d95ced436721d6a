package ui.placeholder

import E.e0_2
import I8.w_2
import K0.c1_2
import O3.c_2
import O3.d_2
import O3.f_2
import O3.h_2
import Y.i_2
import androidx.compose.ui.Modifier
import r0.p0_2
import app.theme.Colors
import theme.LocalColors
import theme.LocalShapes
import app.theme.Shapes
import y.J_2

/**
 * Draws a clipped box in the theme's placeholder shape, with the highlight spec running over the
 * base color.
 */
fun Placeholder(modifier: Modifier, composer: i_2, changed: Int) {
    val composerImpl = composer.p(-982516786)
    // Work is skipped only when modifier is known unchanged and the composer allows skipping.
    if ((((if ((changed and 6) == 0) (if (composerImpl.J(modifier)) 4 else 2) or changed else changed) and 3) == 2) && composerImpl.s()) {
        composerImpl.v()
    } else {
        val clipped = w_2.a(modifier, (composerImpl.m(LocalShapes) as Shapes).placeholder)
        val colorsLocal = LocalColors
        val color = (composerImpl.m(colorsLocal) as Colors).placeholder.color
        val highlightColor = (composerImpl.m(colorsLocal) as Colors).placeholder.highlightColor
        val value = O3.a_2.a_5.value as J_2
        // The highlight uses 0.6 as its third argument, next to the highlight color and the shared
        // spec value.
        val spec = h_2(highlightColor, value, 0.6f)
        val shape = p0_2.a
        val spec2 = c_2.e
        val spec1 = d_2.e
        e0_2.d(composerImpl, androidx.compose.ui.c_2.a(clipped, c1_2.a_5, f_2(spec2, spec1, spec, color, shape)))
    }
    // Registers a restart with the same modifier and flags so the scope can recompose on its own.
    val scope = composerImpl.Y()
    if (scope != null) {
        scope.d = ModifierRestartLambda(changed, 0, modifier)
    }
}
