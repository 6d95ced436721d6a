/*
 * One-argument function that ignores its q0.c_2 argument and calls onDismiss.
 */
package compose.material3.sheet

internal class ScrimTapLambda(private val onDismiss: () -> Unit) : Function1<q0.c_2, Unit> {

    override operator fun invoke(it: q0.c_2) {
        onDismiss()
    }
}
