/*
 * Marks a semantics receiver with groupMarker set to Unit; since Unit carries no data, only the
 * key's presence matters.
 */
package app.compose.state

import app.semantics.SemanticsKeys
import app.semantics.SemanticsPropertyReceiver

object ResetStateAction : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.set(SemanticsKeys.groupMarker, Unit)
    }
}
