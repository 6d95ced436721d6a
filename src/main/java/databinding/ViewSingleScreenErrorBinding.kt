/*
 * Binds an error view whose root is a LinearLayout holding a title, a description, an icon and
 * retry and help buttons. The companion's bind() builds it from a view that is already inflated.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.teldevex.petshop.beldador.R
import ru.teldevex.petshop.core_ui.BaseButton

/** ViewBinding of view_single_screen_error (declared nowhere; written by hand in the generated form, the order form's errorView). */
class ViewSingleScreenErrorBinding(
    private val rootView: LinearLayout,
    val description: TextView,
    val helpButton: BaseButton,
    val icon: ImageView,
    val retryButton: BaseButton,
    val title: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Each view's type is inferred from the constructor's parameter. A root that is not a
         * LinearLayout fails the cast, and an id that is not found gives null to a non-null
         * parameter, which throws.
         */
        fun bind(view: View) = ViewSingleScreenErrorBinding(view as LinearLayout, view.findViewById(R.id.description),
            view.findViewById(R.id.helpButton), view.findViewById(R.id.icon), view.findViewById(R.id.retryButton), view.findViewById(R.id.title))
    }
}
