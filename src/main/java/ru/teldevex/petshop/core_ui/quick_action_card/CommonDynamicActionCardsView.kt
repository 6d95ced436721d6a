/*
 * A card group for common action cards; the base class calls createCardView whenever it needs a
 * card view, and each call returns a new CardView2.
 */
package ru.teldevex.petshop.core_ui.quick_action_card

import android.content.Context
import android.util.AttributeSet
import card.Card
import card.CardGroupView
import app.cards.CardView2

class CommonDynamicActionCardsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : CardGroupView<Card.CommonActionCard, CardView2>(context, attrs, 0, 0) {

    override fun createCardView(context: Context): CardView2 =
        CardView2(context, null, 0)
}
