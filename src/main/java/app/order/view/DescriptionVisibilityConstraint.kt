package app.order.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import ru.teldevex.petshop.R
import util.DimensionUtils

/**
 * When the description text is visible, places the details text 16 dp below the method text and
 * anchors its bottom to the top of view topOffset with gap dp; otherwise the set stays unchanged.
 */
internal class DescriptionVisibilityConstraint(
    val holder: OrderDeliveryView,
    val topOffset: Int,
    val gap: Int
) : (ConstraintSet) -> Unit {

    override fun invoke(constraintSetToModify: ConstraintSet) {
        with(constraintSetToModify) {
            if (holder.viewBinding.descriptionText.visibility == View.VISIBLE) {
                // Both edges of details_text get connected, so it sits between method_text and
                // topOffset.
                connect(R.id.details_text, ConstraintSet.TOP, R.id.method_text, ConstraintSet.BOTTOM, DimensionUtils.dpToPx(16))
                connect(
                    R.id.details_text,
                    ConstraintSet.BOTTOM,
                    topOffset,
                    ConstraintSet.TOP,
                    DimensionUtils.dpToPx(gap)
                )
            }
        }
    }
}
