/*
 * Positions an item 8dp below ref and aligns its start with ref's start; DropdownItems uses it to
 * put the preview logo row under the title.
 */
package app.dropdown

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class EndBottomConstraint(
    private val ref: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(ref.bottom, margin = 8.dp)
        constrainAs.start.linkTo(ref.start)
    }
}
