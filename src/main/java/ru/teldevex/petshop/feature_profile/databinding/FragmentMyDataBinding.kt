/*
 * Binds the my-data screen as a tree of bindings: a crossfade view, a content binding
 * (personal-data button, info card, bonuses card, address and recipient groups with pagers and add
 * buttons) and an error card binding. bind first finds the content and error roots, then looks up
 * each of their children only within that root, so the same id in another part of the screen
 * cannot be picked up. Any missing view throws a NullPointerException carrying its resource name.
 */
package ru.teldevex.petshop.feature_profile.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import ru.teldevex.petshop.feature_barcode.presentation.bonuses_card.BonusesCardView
import ru.teldevex.petshop.feature_profile.R
import ru.teldevex.petshop.feature_profile.presentation.data.view.personal_data.PersonalDataButton
import ru.teldevex.roboswag.views.CrossfadeView

/** ViewBinding of fragment_my_data (written by hand in the generated form): the content, its cards and the error card, found
 * under the view it binds (the fragment binds its whole view, the top bar's container around the layout). */
class FragmentMyDataBinding(
    private val rootView: View,
    val crossfadeView: CrossfadeView,
    val myDataContent: MyDataContentBinding,
    val errorCard: ErrorCardBinding,
) : ViewBinding {
    override fun getRoot() = rootView

    class MyDataContentBinding(
        private val rootView: View,
        val personalDataButton: PersonalDataButton,
        val infoCard: InfoCardBinding,
        val bonusesView: BonusesCardView,
        val addressesGroup: View,
        val addressesPager: ViewPager2,
        val addAddressButton: View,
        val recipientsGroup: View,
        val recipientsPager: ViewPager2,
        val addRecipientButton: View,
    ) : ViewBinding {
        override fun getRoot() = rootView
    }

    /**
     * The info card is a single TextView, so the binding's root is the whole card and it has no
     * child fields.
     */
    class InfoCardBinding(private val rootView: TextView) : ViewBinding {
        override fun getRoot() = rootView
    }

    class ErrorCardBinding(
        private val rootView: View,
        val iconView: ImageView,
        val priceView: TextView,
        val titleView: TextView,
        val helpButton: View,
        val retryButton: View,
    ) : ViewBinding {
        override fun getRoot() = rootView
    }

    companion object {
        /**
         * Generic lookup under the receiver. T is inferred from the expected parameter type, and a
         * null result throws with the id's resource name instead of passing null on.
         */
        private fun <T : View> View.child(id: Int): T =
            findViewById(id) ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        fun bind(view: View): FragmentMyDataBinding {
            val content = view.child<View>(R.id.myDataContent)
            val error = view.child<View>(R.id.errorCard)
            // Arguments are evaluated in order: crossfadeView, then the content's children, then
            // the error card's children. The first missing view in that order is the one named in
            // the exception.
            return FragmentMyDataBinding(view, view.child(R.id.crossfadeView),
                MyDataContentBinding(content, content.child(R.id.personalDataButton), InfoCardBinding(content.child(R.id.infoCard)),
                    content.child(R.id.bonusesView), content.child(R.id.addressesGroup), content.child(R.id.addressesPager),
                    content.child(R.id.addAddressButton), content.child(R.id.recipientsGroup), content.child(R.id.recipientsPager),
                    content.child(R.id.addRecipientButton)),
                ErrorCardBinding(error, error.child(R.id.iconView), error.child(R.id.priceView), error.child(R.id.titleView),
                    error.child(R.id.helpButton), error.child(R.id.retryButton)))
        }
    }
}
