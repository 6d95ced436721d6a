/*
 * Holds a composable that takes a list, together with that list, and calls the one with the other
 * when invoked.
 */
package compose.material3.sheet

import androidx.compose.runtime.Composable

internal class ContentSlotLambda<T>(
    private val contentsProvider: @Composable (List<T>) -> Unit,
    private val contents: List<T>
) {

    @Composable
    operator fun invoke() {
        (this.contentsProvider)(this.contents)
    }
}
