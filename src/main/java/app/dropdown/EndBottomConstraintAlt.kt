/*
 * Places an item with its top 8dp below ref's bottom and its start on ref's start; DropdownItems
 * uses it for the network logo row under the title.
 */
package app.dropdown

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class EndBottomConstraintAlt(
    private val ref: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(ref.bottom, margin = 8.dp)
        constrainAs.start.linkTo(ref.start)
    }
}
