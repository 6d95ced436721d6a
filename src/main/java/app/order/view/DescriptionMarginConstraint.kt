package app.order.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import ru.teldevex.petshop.R
import util.DimensionUtils

/**
 * Anchors the bottom of the lowest text to the top of view topOffset, with gap dp converted to
 * pixels: the description text when it is visible, otherwise the method text.
 */
internal class DescriptionMarginConstraint(
    val holder: OrderDeliveryView,
    val topOffset: Int,
    val gap: Int
) : (ConstraintSet) -> Unit {

    override fun invoke(constraintSetValid: ConstraintSet) {
        with(constraintSetValid) {
            // Visibility is read when the set is modified, not when this object is built;
            // INVISIBLE and GONE both take the method-text branch.
            if (holder.viewBinding.descriptionText.visibility == View.VISIBLE) {
                connect(
                    R.id.description_text,
                    ConstraintSet.BOTTOM,
                    topOffset,
                    ConstraintSet.TOP,
                    DimensionUtils.dpToPx(gap)
                )
                return
            }

            connect(R.id.method_text, ConstraintSet.BOTTOM, topOffset, ConstraintSet.TOP, DimensionUtils.dpToPx(gap))
        }
    }
}
