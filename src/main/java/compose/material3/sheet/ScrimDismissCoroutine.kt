/*
 * Suspend body that passes its receiver to B.T_2.d along with a ScrimTapLambda that wraps the
 * dismiss callback. The callback runs only when that lambda itself is invoked.
 */
package compose.material3.sheet

import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

@DebugMetadata(c = "androidx.compose.material3.ModalBottomSheetKt\$Scrim\$dismissSheet\$1\$1", f = "ModalBottomSheet.kt", l = [415], m = "invokeSuspend")
internal class ScrimDismissCoroutine(private val onDismiss: () -> Unit) : SuspendLambda(2) {

    override suspend fun invokeSuspend(receiver: D0.G_2) {
        B.T_2.d(receiver, ScrimTapLambda(onDismiss))
    }
}
