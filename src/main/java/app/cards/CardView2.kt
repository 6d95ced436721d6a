package app.cards

import android.content.Context
import android.util.AttributeSet
import app.cardviews.BaseCardView
import card.Card
import app.clicks.ViewClicks
import com.bumptech.glide.Glide

class CardView2 : BaseCardView<Card.ImageCard> {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * A remote image URL takes precedence over a local resource; with neither set the image view
     * is left unchanged.
     */
    override fun setCardImage(card: Card.ImageCard) {
        val iconUrl = card.imageUrl
        if (iconUrl != null) {
            Glide.with(context).load(iconUrl).into(binding.image)
            return
        }
        val drawable = card.imageRes
        if (drawable != null) {
            binding.image.setImageResource(drawable)
        }
    }

    override fun setCardOnClickListener(card: Card.ImageCard) {
        ViewClicks.setOnClick(this) {
            card.onClick()
        }
    }
}
