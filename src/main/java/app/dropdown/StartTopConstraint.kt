/*
 * Pins an item's start and top to the parent's; it places the radio button at each row's top-left.
 */
package app.dropdown

import androidx.constraintlayout.compose.ConstrainScope

object StartTopConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}
