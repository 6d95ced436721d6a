/*
 * Function object that repositions the notch_icon view inside a ConstraintSet for a hint's
 * NotchPosition. Right ties the icon's end to the parent end with a dp(24) margin; Left ties its
 * start to the parent start with a dp(28) margin. Each branch first calls b on the opposite side
 * before connecting.
 */
package ru.teldevex.petshop.core_ui.hints

import androidx.constraintlayout.widget.ConstraintSet
import ru.teldevex.petshop.R
import ui.ViewUtils

class ChangeConstraintsLambda(private val position: HintView.NotchPosition) : (ConstraintSet) -> Unit {
    override fun invoke(changeConstraints: ConstraintSet) {
        changeConstraints.apply {
            when (position) {
                HintView.NotchPosition.Right -> {
                    b(R.id.notch_icon, ConstraintSet.START)
                    connect(R.id.notch_icon, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, ViewUtils.dp(24))
                }
                HintView.NotchPosition.Left -> {
                    b(R.id.notch_icon, ConstraintSet.END)
                    connect(R.id.notch_icon, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, ViewUtils.dp(28))
                }
            }
        }
    }
}
