/*
 * Inflates an order-form block layout into itself and checks that each expected child view exists,
 * keeping three of them in a binding. Construction inflates first and looks up second, because the
 * lookups search the children just added. A missing child makes construction fail with that
 * child's resource name.
 */
package app.cart.layout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import bindings.OrderFormBlockBinding
import ru.teldevex.petshop.beldador.presentation.view.OrderFormBlockErrorView
import views.ViewFinder
import app.R

class OrderFormBlockLayout(
    context: Context,
) : ConstraintLayout(context, null, 0, 0) {

    /**
     * Set once in init. It holds only the icon, error view and description; the other children are
     * checked but not kept.
     */
    val binding: OrderFormBlockBinding

    init {
        // A non-null root attaches the inflated views directly to this layout, which is what lets
        // the lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.order_form_block, this)
        binding = findViewsAndBind()
    }

    private fun findViewsAndBind(): OrderFormBlockBinding {
        val icon = requireChild<ImageView>(R.id.icon)
        // Lookups whose result is discarded serve only as presence checks.
        requireChild<ImageView>(R.id.image_arrow)
        requireChild<Guideline>(R.id.guideline_bottom)
        val errorView = requireChild<OrderFormBlockErrorView>(R.id.error_view)
        requireChild<Guideline>(R.id.guideline_end)
        val description = requireChild<TextView>(R.id.description)
        requireChild<ImageView>(R.id.image_check)
        requireChild<Guideline>(R.id.guideline_start)
        requireChild<TextView>(R.id.text_label)
        requireChild<TextView>(R.id.title)
        requireChild<TextView>(R.id.title_hint)
        requireChild<Guideline>(R.id.guideline_top)
        return OrderFormBlockBinding(icon, errorView, description)
    }

    // Looks up a required child view, failing with its resource name when it is absent.
    private inline fun <reified T : View> requireChild(id: Int): T {
        // A null result turns into the exception below, while a view of a different type fails the
        // cast instead.
        return ViewFinder.findChildView(this, id) as T?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
}
