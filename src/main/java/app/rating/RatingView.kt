/*
 * Custom rating card built over an inflated binding, with five star icons, reason chips, a comment
 * field and a send button. A star click stores the zero-based selectedStarIndex, and its setter
 * expands the card, tints the stars and rebuilds the chips from the positive or negative list.
 * Send builds OrderRatingData from the star count, the comment and the checked chips, then passes
 * it to sendButtonClickAction. The caller then drives state, where RATED swaps the inputs for a
 * result message and blocks further star clicks.
 */
package app.rating

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import app.ui.view.hideKeyboard
import app.view.binding2.RatingViewBinding
import checkout.model.OrderRatingData
import com.google.android.material.chip.ChipDrawable
import ru.teldevex.petshop.R
import ru.teldevex.petshop.network.models.type.OrderRatingReasonType
import rating.RatingState
import ui.layout.util.dpToPx

class RatingView(
    context: Context
) : ConstraintLayout(context, null, 0) {

    /**
     * The setter only changes views: DEFAULT and LOADING toggle the send button's loading flag,
     * and HIDDEN collapses the whole view.
     */
    var state: RatingState = RatingState.DEFAULT
        set(value) {
            field = value
            when (value) {
                RatingState.DEFAULT -> binding.sendButton.loading = false
                RatingState.LOADING -> binding.sendButton.loading = true
                RatingState.HIDDEN -> visibility = View.GONE
                RatingState.RATED -> {
                    // Four or five stars count as positive, so index 3 gives 3 + 1 = 4 and uses
                    // the positive pair, while index 2 gives 3 and uses the negative pair.
                    val (titleRes, subtitleRes) = if (selectedStarIndex + 1 >= 4)
                        Pair(
                            R.string.rating_view_title_rated_positive,
                            R.string.rating_view_subtitle_rated_positive
                        ) else Pair(
                            R.string.rating_view_title_rated_negative,
                            R.string.rating_view_subtitle_rated_negative
                        )
                    with(binding) {
                        reasonTagChipGroup.visibility = View.GONE
                        commentInput.visibility = View.GONE
                        sendButton.visibility = View.GONE
                        ratedMessageText.visibility = View.VISIBLE

                        titleText.setText(R.string.rating_view_title_rated)
                        // The pair's title goes to subtitleText and its subtitle to
                        // ratedMessageText, while titleText gets the generic rated title.
                        subtitleText.setText(titleRes)
                        ratedMessageText.setText(subtitleRes)
                    }
                }
            }
        }

    /**
     * Receives the rating on send; when it is null, a send click only hides the keyboard.
     */
    var sendButtonClickAction: ((ratingData: OrderRatingData) -> Unit)? = null

    /**
     * The initial 0 is assigned without running the setter, so the inputs and chips stay as the
     * layout defines them until a star is first clicked.
     */
    private var selectedStarIndex: Int = 0
        set(value) {
            field = value

            // Bottom padding grows from the 16 dp set in init to 20 dp once the inputs are shown.
            setPadding(paddingLeft, paddingTop, paddingRight, 20.dpToPx)
            with(binding) {
                divider.visibility = View.VISIBLE
                commentInput.visibility = View.VISIBLE
                reasonTagChipGroup.visibility = View.VISIBLE
                sendButton.visibility = View.VISIBLE
                subtitleText.visibility = View.VISIBLE


                // Stars up to and including the selected one are tinted, so for value 2, stars 0
                // to 2 turn yellow and stars 3 and 4 are cleared.
                starsContainer.children.forEachIndexed { viewIndex, view ->
                    val imageView = view as ImageView
                    if (value >= viewIndex)
                        imageView.setColorFilter(context.getColor(R.color.yellow))
                    else
                        imageView.clearColorFilter()
                }

                // Clearing first keeps chips from piling up on repeated clicks, and it also drops
                // earlier checks even when the same tag set is rebuilt.
                reasonTagChipGroup.removeAllViews()
                (if (value + 1 >= 4) positiveTags else negativeTags).forEach { type ->
                    reasonTagChipGroup.addView(
                        RatingTagChip(context, null, 0).apply {
                            isClickable = true
                            setChipDrawable(
                                ChipDrawable.createFromAttributes(
                                    this@RatingView.context,
                                    null,
                                    0,
                                    R.style.RatingTagStyle
                                )
                            )
                            setTextAppearance(R.style.ChipText)
                            setTextColor(this@RatingView.context.getColorStateList(R.color.chip_text_color))
                            // Turns off the Material minimum touch target padding, so the chip
                            // takes only its drawn size.
                            setEnsureMinTouchTargetSize(false)
                            ratingTagType = type
                            setPadding(
                                paddingLeft,
                                6.dpToPx,
                                paddingRight,
                                8.dpToPx
                            )
                        }
                    )
                }


                // The icon shows the star count, value + 1; stars only pass indexes 0 to 4, and
                // any other value gets the zero-star icon.
                ratingIcon.setImageResource(
                    when (value + 1) {
                        1 -> R.drawable.ic_1_star_border
                        2 -> R.drawable.ic_2_star_border
                        3 -> R.drawable.ic_3_star_border
                        4 -> R.drawable.ic_4_star_border
                        5 -> R.drawable.ic_5_star_border
                        else -> R.drawable.ic_0_star_border
                    }
                )

                subtitleText.setText(
                    when (value + 1 >= 4) {
                        true -> R.string.rating_view_title_default_positive
                        false -> R.string.rating_view_title_default_negative
                    }
                )
            }
        }

    /**
     * Recomputed from the current chips on each read, in display order, and RatingTagFunctions(0)
     * yields a chip's reason only when that chip is checked.
     */
    private val checkedRatingTags: List<OrderRatingReasonType>
        get() = binding.reasonTagChipGroup.let { chipGroup ->
            chipGroup.children
                .mapNotNull(RatingTagFunctions(0))
                .toList() as List<OrderRatingReasonType>
        }

    private val binding: RatingViewBinding =
        RatingViewBinding.inflate(LayoutInflater.from(context), this).apply {
            // Adds five stars with indexes 0 to 4, gives every star but the last a 12 dp right
            // margin, and each click listener captures its own index.
            for (i in 0..4) {
                starsContainer.addView(
                    ImageView(context).apply {
                        val drawable = LinearLayout.LayoutParams(24.dpToPx, 24.dpToPx)
                        if (i != 4) {
                            drawable.setMargins(drawable.leftMargin, drawable.topMargin, 12.dpToPx, drawable.bottomMargin)
                        }
                        layoutParams = drawable
                        setImageResource(R.drawable.ic_star_border)
                        setOnClickListener { onStarClick(i) }
                    }
                )
            }

            sendButton.setOnClickListener { onSendClick() }
        }

    /**
     * Runs after the property initializers above, so binding already exists and the stars have
     * been added.
     */
    init {
        setPadding(paddingLeft, paddingTop, paddingRight, 16.dpToPx)
    }

    private fun onSendClick() {
        hideKeyboard()
        // The star count is index + 1, and an empty comment becomes null while whitespace-only
        // text is sent as is.
        sendButtonClickAction?.invoke(OrderRatingData(
            selectedStarIndex + 1,
            binding.commentInput.text.takeIf { it.length > 0 }?.toString(),
            checkedRatingTags
        ))
    }

    private fun onStarClick(index: Int) {
        // Once the card is rated, a star click would rerun the selectedStarIndex setter and bring
        // the inputs back, so such clicks are ignored.
        if (state == RatingState.RATED) return
        selectedStarIndex = index
    }

    companion object {
        /**
         * List order sets the chip display order, and so the order of the reasons sent.
         */
        val positiveTags: List<OrderRatingReasonType> = listOf(
            OrderRatingReasonType.GOOD_PRICE,
            OrderRatingReasonType.GOOD_ASSORTMENT,
            OrderRatingReasonType.GOOD_DELIVERY,
            OrderRatingReasonType.GREAT_SERVICE,
            OrderRatingReasonType.POLITE_COURIER,
            OrderRatingReasonType.GOOD_APP_INTERFACE
        )
        val negativeTags: List<OrderRatingReasonType> = listOf(
            OrderRatingReasonType.BAD_PRICE,
            OrderRatingReasonType.POOR_ASSORTMENT,
            OrderRatingReasonType.BAD_APP_INTERFACE,
            OrderRatingReasonType.BAD_SERVICE,
            OrderRatingReasonType.RUDE_COURIER,
            OrderRatingReasonType.LATE_DELIVERY
        )
    }
}
