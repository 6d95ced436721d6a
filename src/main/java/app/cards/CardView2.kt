/*
 * Binds a common action card into the base card view, loading its icon and wiring a click to the
 * card's own action.
 */
package app.cards

import android.content.Context
import android.util.AttributeSet
import card.CardItemView as BaseCardView
import card.Card
import app.mapping.setClickAction
import com.bumptech.glide.Glide

class CardView2 : BaseCardView<Card.CommonActionCard> {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun setCardImage(card: Card.CommonActionCard) {
        // A URL wins over a resource id; when both are null the icon view is left as it was.
        val iconUrl = card.iconUrl
        if (iconUrl != null) {
            Glide.with(context).load(iconUrl).into(binding.cardIcon)
            return
        }
        val drawable = card.iconId
        if (drawable != null) {
            binding.cardIcon.setImageResource(drawable)
        }
    }

    override fun setCardOnClickListener(card: Card.CommonActionCard) {
        setClickAction {
            card.onClickAction()
        }
    }
}
