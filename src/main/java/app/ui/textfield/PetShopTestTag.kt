package app.ui.textfield

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/** Test tags of the text field's parts. */
object PetShopTestTagConst {
    const val tf_clear = "tf_clear"
}

/** Tags the element for UI tests under [tag]. */
fun SemanticsPropertyReceiver.petShopTestTag(tag: String) {
    testTag = tag
}
