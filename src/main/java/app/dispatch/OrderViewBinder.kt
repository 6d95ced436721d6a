/*
 * Acts as a function whose behavior is picked by kind. Kind 0 sets a graphics layer's Z rotation
 * from a float supplier held in target. Kind 1 pins views of an OrderDeliveryDateView to their
 * container inside a ConstraintSet. Any other kind builds an OrderBinding from a
 * PurchaseResultFragment's view tree. Both target and the argument must match the casts of the
 * chosen branch, or a ClassCastException is thrown. Kinds 0 and 1 return Unit, the last branch
 * returns the binding, and a missing child view raises NullPointerException through requireChild.
 */
package app.dispatch

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.order2.OrderBinding
import app.order2.OrderDetailBinding
import app.ui.binding.ImagePairBinding
import app.view.binding2.ButtonCardBinding
import purchaseresult.PurchaseResultFragment
import ru.teldevex.petshop.core_ui.BaseButton
import ru.teldevex.petshop.core_ui.order.OrderDetailItem
import ru.teldevex.petshop.core_ui.order.OrderReceiptView
import ru.teldevex.petshop.core_ui.tilmeline.DeliveryScheduleView
import ru.teldevex.petshop.beldador.presentation.view.delivery.OrderDeliveryDateView
import ru.teldevex.roboswag.views.CrossfadeView
import ru.teldevex.roboswag.views.SkeletonView

class OrderViewBinder(
    val kind: Int,
    val target: Any,
) : (Any) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any): Any? = when (kind) {
        0 -> {
            (arg as GraphicsLayerScope).apply {
                // The supplier is called on each invocation, so the rotation takes whatever value
                // it returns at that moment.
                rotationZ = (target as () -> Float)()
            }
            // Returns Unit instead of the scope that apply would yield.
            Unit
        }
        1 -> {
            (arg as ConstraintSet).apply {
                (target as OrderDeliveryDateView).apply {
                    // endView is tied only at its end, so it lines up with the container's end
                    // edge.
                    connect(this.binding.endView.id, ConstraintSet.END, this.binding.container.id, ConstraintSet.END, 0)
                    // Constraining both the start and the end of centeredView to the container
                    // centers it horizontally, with zero margins.
                    connect(this.binding.centeredView.id, ConstraintSet.START, this.binding.container.id, ConstraintSet.START, 0)
                    connect(this.binding.centeredView.id, ConstraintSet.END, this.binding.container.id, ConstraintSet.END, 0)
                }
            }
            Unit
        }
        else -> (arg as View).run {
            // Binds the fragment's layout; every listed child view is required.
            val root = (target as PurchaseResultFragment).requireView()
            // The argument still has to pass the View cast, but every lookup starts from the
            // fragment's own root view.
            val header = ImagePairBinding.bind(root.requireChild(2131297120))
            // All seven children of the card are checked for presence and class, and the card must
            // be a ConstraintLayout. Only the schedule view and the button are kept in
            // ButtonCardBinding.
            val scheduleCard = root.requireChild(2131297122).let { card ->
                val schedule = card.requireChild(2131296613) as DeliveryScheduleView
                card.requireChild(2131296693) as Guideline
                card.requireChild(2131296750) as FrameLayout
                val button = card.requireChild(2131296790) as BaseButton
                card.requireChild(2131297084) as TextView
                card.requireChild(2131297157) as ImageView
                card.requireChild(2131297311) as Guideline
                card as ConstraintLayout
                ButtonCardBinding(schedule, button)
            }
            // Twelve views are kept, in the constructor order of OrderDetailBinding. The other
            // lookups, including one with no cast, only confirm that the child exists.
            val details = root.requireChild(2131297123).let { panel ->
                val primaryButton = panel.requireChild(2131296501) as BaseButton
                val deliveryItem = panel.requireChild(2131296610) as OrderDetailItem
                // This is the same ID as the card's schedule view, but the search is scoped to the
                // panel, so it finds the panel's own child.
                val schedule = panel.requireChild(2131296613) as DeliveryScheduleView
                panel.requireChild(2131296651)
                panel.requireChild(2131296693) as Guideline
                val group = panel.requireChild(2131296717) as Group
                val leftButton = panel.requireChild(2131296991) as BaseButton
                val rightButton = panel.requireChild(2131296992) as BaseButton
                val receipt = panel.requireChild(2131297134) as OrderReceiptView
                val detailItem = panel.requireChild(2131297136) as OrderDetailItem
                val image = panel.requireChild(2131297157) as ImageView
                val title = panel.requireChild(2131297158) as TextView
                val subtitle = panel.requireChild(2131297159) as TextView
                val bottomButton = panel.requireChild(2131297161) as BaseButton
                panel.requireChild(2131297311) as Guideline
                panel as ConstraintLayout
                OrderDetailBinding(
                    primaryButton, deliveryItem, schedule, group, leftButton, rightButton,
                    receipt, detailItem, image, title, subtitle, bottomButton
                )
            }
            // The skeleton container is only validated. Its eight SkeletonView children and its
            // ConstraintLayout type are checked, and nothing from it reaches the binding.
            root.requireChild(2131297124).let { skeleton ->
                skeleton.requireChild(2131297261) as SkeletonView
                skeleton.requireChild(2131297262) as SkeletonView
                skeleton.requireChild(2131297263) as SkeletonView
                skeleton.requireChild(2131297270) as SkeletonView
                skeleton.requireChild(2131297276) as SkeletonView
                skeleton.requireChild(2131297277) as SkeletonView
                skeleton.requireChild(2131297278) as SkeletonView
                skeleton.requireChild(2131297280) as SkeletonView
                skeleton as ConstraintLayout
            }
            // The fragment's root must itself be a CrossfadeView, or this cast throws.
            OrderBinding(root as CrossfadeView, header, scheduleCard, details)
        }
    }

    /**
     * Searches for the ID among this view's descendants and throws with the resource name when it
     * is absent, so the first missing view stops the binding.
     */
    private fun View.requireChild(id: Int): View =
        ViewBindings.findChildViewById<View>(this, id)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
}
