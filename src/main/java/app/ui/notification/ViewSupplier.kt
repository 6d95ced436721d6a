/*
 * Returns a value chosen by id. Id 0 hides the add-line text and returns the first view source. Id
 * 1 creates a view from DraviFen nav args. Id 2 returns the result of a Back action. Any other id
 * returns the image count.
 */
package app.ui.notification

import android.view.View
import app.dravifen.DraviFenFragment
import app.dravifen.DraviFenNavArgs
import app.imageviewer.GalvaVanState
import app.presenter.ViewDelegate
import app.profile.mydata.MyDataFragment
import app.profile.mydata.MyDataNavigation
import ru.teldevex.petshop.core_ui.order.EngravedInputsView

class ViewSupplier(
    private val id: Int,
    private val receiver: Any
) : () -> Any {
    public override fun invoke(): Any {
        return if (id != 0) {
            if (id != 1) {
                if (id != 2) {
                    (receiver as GalvaVanState).images.size
                } else {
                    (receiver
                        as MyDataFragment)
                        .viewModel
                        .handleAction(MyDataNavigation.Back)
                }
            } else {
                // The looked-up object must be a ViewDelegate. Its factory builds the result from
                // the fragment's nav args.
                val delegate = I9.c_2.a.c(DraviFenFragment.DraviFenDependencyMatcher())
                        as ViewDelegate
                val navArgs =
                    (receiver
                        as DraviFenFragment)
                        .navArgs() as DraviFenNavArgs
                delegate.factory().create(navArgs)
            }
        } else {
            // The add-line text is hidden as a side effect before the first element of viewSource
            // is returned.
            val view: EngravedInputsView = receiver as EngravedInputsView
            view
                .binding
                .addLineText
                .visibility = View.GONE
            view.viewSource[0]
        }
    }
}
