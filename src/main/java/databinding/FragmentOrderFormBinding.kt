package databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ru.teldevex.petshop.beldador.R
import ru.teldevex.roboswag.views.CrossfadeView

/** ViewBinding of fragment_order_form (declared nowhere; written by hand in the generated form, the views the order form binds). */
class FragmentOrderFormBinding(private val rootView: CrossfadeView, val errorView: ViewSingleScreenErrorBinding, val list: RecyclerView) : ViewBinding {
    override fun getRoot(): CrossfadeView = rootView

    companion object {
        fun bind(view: View) = FragmentOrderFormBinding(view as CrossfadeView,
            ViewSingleScreenErrorBinding.bind(view.findViewById(R.id.errorView)), view.findViewById(R.id.list))
    }
}
