/*
 * Puts an item 8dp after ref's end and links its top and bottom to ref's, centring it vertically
 * on ref; it places each payment title beside its radio button.
 */
package app.dropdown

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class EndStartConstraint(
    private val ref: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(ref.end, margin = 8.dp)
        constrainAs.top.linkTo(ref.top)
        constrainAs.bottom.linkTo(ref.bottom)
    }
}
