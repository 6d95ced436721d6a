package constraints

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/** Changes this layout's constraints: its current ones are copied into a ConstraintSet, changed by [block] and applied back. */
fun ConstraintLayout.updateConstraints(block: ConstraintSet.() -> Unit) {
    ConstraintSet().also {
        it.clone(this)
        it.block()
        it.applyTo(this)
    }
}
