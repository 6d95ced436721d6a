package app.order.view

import androidx.constraintlayout.widget.ConstraintSet
import ru.teldevex.petshop.R

/**
 * Aligns the end edge of the description text with the end edge of view anchorId, with zero
 * margin, whatever the visibility.
 */
internal class EndAnchorConstraint(
    val anchorId: Int
) : (ConstraintSet) -> Unit {

    override fun invoke(constraintSetToModify: ConstraintSet) {
        with(constraintSetToModify) {
            connect(R.id.description_text, ConstraintSet.END, anchorId, ConstraintSet.END, 0)
        }
    }
}
