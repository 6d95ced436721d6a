package app.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

/** A modifier carrying only the semantics (test tags) that [properties] sets. */
fun testSemantics(mergeDescendants: Boolean = false, properties: SemanticsPropertyReceiver.() -> Unit): Modifier =
    Modifier.semantics(mergeDescendants, properties)
