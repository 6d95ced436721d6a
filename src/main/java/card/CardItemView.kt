/*
 * Builds a CardView tile that inflates view_card_item, collects its five child views into a
 * CardItemBinding and applies styled defaults for the title, icon and background. If any child is
 * missing, the constructor throws. bind then sets the tile's size, adjusts the icon padding, and
 * fills the title, image, subtitle, background and click listener. Last, it sets TableRow layout
 * params with width 0 and the given weight, so the row divides its width among its cards.
 * Subclasses decide how the image is loaded and how clicks are wired.
 */
package card

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TableRow
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import databinding.CardItemBinding
import ru.teldevex.petshop.R
import ui.layout.util.px
import ui.layout.util.toDp

abstract class CardItemView<Card : card.Card>
constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
): CardView(context, attrs, defStyleAttr) {

    /**
     * Stored after toDp and turned back with .px for the layout height; if bind gets 0f, this
     * stays 103, giving a height of 103.px.
     */
    private var cardWidth = 103

    /**
     * Assigned in the init block, which runs after cardWidth is initialised and before any bind
     * call.
     */
    val binding: CardItemBinding

    fun bind(
        card: Card,
        cardWidth: Float,
        iconTopMargin: Float,
        iconBottomMargin: Float,
        iconEndMargin: Float,
        weight: Float
    ) {
        // A width of 0f means no width attribute was set, so the earlier value is kept.
        if (cardWidth != 0f) {
            this.cardWidth = cardWidth.toInt().toDp()
        }
        with(binding.container) {
            // Copies the container's current constraints, then applies them back to the container.
            ConstraintSet().apply {
                clone(binding.container)
                // left out (obfuscated ConstraintSet.Layout fields, whose names the code does not tell): getConstraint(binding.cardIcon.id).d.Y = iconTopMargin
                // left out: getConstraint(binding.cardIcon.id).d.Z =
                // left out:     iconBottomMargin
                applyTo(binding.container)
            }
            // Clears any stored ConstraintSet, then requests a layout pass with the constraints
            // just applied.
            setConstraintSet(null)
            requestLayout()
        }
        with(binding.cardIcon) {
            // Only the right padding changes; the left, top and bottom padding stay as inflated.
            setPadding(paddingLeft, paddingTop, iconEndMargin.toInt(), paddingBottom)
        }
        setupTitle(card)
        setCardImage(card)
        setupSubtitle(card)
        (binding.cardView as CardView).setCardBackgroundColor(card.backgroundColor)
        setCardOnClickListener(card)
        // Width 0 with a weight lets the TableRow split the free width by weight; the height uses
        // the stored cardWidth.
        layoutParams =
            TableRow.LayoutParams(
                0.px,
                this.cardWidth.px,
                weight
            )
    }

    abstract fun setCardImage(card: Card)
    abstract fun setCardOnClickListener(card: Card)

    private fun setupSubtitle(card: Card) {
        // A null or empty subtitle hides its container; the text is still assigned, null included.
        binding.cardSubtitleContainer.isVisible = !card.subTitle.isNullOrEmpty()
        binding.subTitleView.text = card.subTitle
    }

    private fun setupTitle(card: Card) {
        val textView = binding.titleView
        textView.text = card.title
        // Luminance runs from 0 for black to 1 for white; for example, a dark blue near 0.05 gets
        // light text, and a pale yellow near 0.9 gets dark text.
        val luminance = ColorUtils.calculateLuminance(card.backgroundColor)
        val darkText = textView.resources.getColor(R.color.black)
        val lightText = textView.resources.getColor(R.color.white)
        // Branches are checked in order, so isAlwaysDarkTextColor wins over the icon and luminance
        // rules.
        val textColor = when {
            card.isAlwaysDarkTextColor -> darkText
            card.showsIcon -> lightText
            luminance < 0.5 -> lightText
            else -> darkText
        }
        textView.setTextColor(textColor)
        // A pure white background forces black text, whatever the branch above chose.
        if (card.backgroundColor == Color.WHITE) {
            textView.setTextColor(textView.resources.getColor(R.color.black))
        }
    }

    init {
        LayoutInflater
            .from(context)
            .inflate(R.layout.view_card_item, this)
        val cardIconId = R.id.card_icon
        val imageView = ViewBindings.findChildViewById<ImageView>(this, cardIconId)
        // Each required child view is checked in turn; the first one missing throws, with its
        // resource name in the message.
        if (imageView == null) {
            throw NullPointerException(
                // id = 2131296468
                "Missing required view with ID: ".plus(resources.getResourceName(cardIconId))
            )
        }
        val subTitleViewId = R.id.sub_title_view
        val textView = ViewBindings.findChildViewById<TextView>(this, subTitleViewId)
        if (textView == null) {
            throw NullPointerException(
                // id = 2131296470
                "Missing required view with ID: ".plus(resources.getResourceName(subTitleViewId))
            )
        }
        val subtitleContainerId = R.id.card_subtitle_container
        val frameLayout = ViewBindings.findChildViewById<FrameLayout>(this, subtitleContainerId)
        if (frameLayout == null) {
            throw NullPointerException(
                // id = 2131296471
                "Missing required view with ID: ".plus(resources.getResourceName(subtitleContainerId))
            )
        }
        val titleViewId = R.id.title_view
        val textView2 = ViewBindings.findChildViewById<TextView>(this, titleViewId)
        if (textView2 == null) {
            throw NullPointerException(
                // id = 2131296472
                "Missing required view with ID: ".plus(resources.getResourceName(titleViewId))
            )
        }
        val containerId = R.id.container
        val container = ViewBindings.findChildViewById<ConstraintLayout>(this, containerId)
        if (container == null) {
            throw NullPointerException(
                // id = 2131296559
                "Missing required view with ID: ".plus(resources.getResourceName(containerId))
            )
        }
        binding = CardItemBinding(
            this,
            imageView,
            textView,
            frameLayout,
            textView2,
            container
        )
        // Corner radius and elevation are converted with .px before being set.
        radius = 6f.px
        cardElevation = 0f.px

        // Index 2 supplies the title text, index 1 the icon drawable, and index 0 the background
        // colour, which falls back to white.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CardItemView, defStyleAttr, 0)
        textView2.text = typedArray.getString(2)
        imageView.setImageDrawable(typedArray.getDrawable(1))
        setCardBackgroundColor(typedArray.getColor(0, typedArray.resources.getColor(R.color.white)))
        typedArray.recycle()
    }
}
