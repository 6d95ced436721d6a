package databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** The views of view_card_item (card.CardItemView's binding, in the generated form): the card, its icon, titles and container. */
class CardItemBinding(
    val cardView: View,
    val cardIcon: ImageView,
    val subTitleView: TextView,
    val cardSubtitleContainer: FrameLayout,
    val titleView: TextView,
    val container: ConstraintLayout
) : ViewBinding {
    override fun getRoot(): View = cardView
}
