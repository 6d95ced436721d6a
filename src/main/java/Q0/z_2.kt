package Q0

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/** The semantics test-tag setter under the name the compiled tag lambdas call (SemanticsTagLambda). */
object z_2 {
    fun d(receiver: SemanticsPropertyReceiver, tag: String) {
        receiver.testTag = tag
    }
}
