/*
 * Captures a scrim color, a dismiss callback and an enabled flag, then forwards them unchanged to
 * Scrim when composed.
 */
package compose.material3.sheet

import androidx.compose.runtime.Composable

internal class ModalSheetScrimLambda(
    private val color: Long,
    private val onDismissRequest: () -> Unit,
    private val enabled: Boolean
) {

    @Composable
    operator fun invoke() {
        Scrim(this.color, this.onDismissRequest, this.enabled)
    }
}
