/*
 * Supplies the base dynamic action-cards view with category cards. Each card's title is stretched
 * to the parent width, has its layout parameter s set to the card content view's id, and gets a 16
 * dp end margin.
 */
package ru.teldevex.petshop.core_ui.quick_action_card

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import b9.ViewUtils
import vv.CategoryActionCard
import wv.ActionCard
import wv.ActionCardContent
import wv.DynamicActionCardsBaseView

class CategoryDynamicActionCardsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : DynamicActionCardsBaseView(context, attrs, 0, 0) {

    override fun createCardContent(context: Context): ActionCard<ActionCardContent.Binding> {
        val cardView = CategoryActionCard(context)
        val layoutParams = cardView.binding.cardTitle.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        layoutParams.s = cardView.binding.cardContent.id
        layoutParams.marginEnd = ViewUtils.dpToPx(16)
        // Assigning the params back makes the title lay out again with the width, anchor and
        // margin set above.
        cardView.binding.cardTitle.layoutParams = layoutParams
        return cardView
    }
}
