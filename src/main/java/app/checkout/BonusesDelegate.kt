/*
 * Renders the checkout bonuses row as a custom bonus button inside a RecyclerView.
 * onCreateViewHolder builds the button with a fixed size and fixed margins. onBindViewHolder picks
 * one of three display states from the CheckoutState.Bonuses item and wires the click to the
 * constructor callback.
 */
package app.checkout

import delegates.AdapterDelegate
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.order3.ButtonItem
import app.mapping.setClickAction as setOnClickAction
import ui.layout.util.dpToPx
import ru.teldevex.petshop.core_ui.bonuses.JalleTroButton

class BonusesDelegate(
    private val jalleTroClickAction: (spentOnlyScore: Int, spentFullScore: Int, initialScore: Int) -> Unit,
) : AdapterDelegate<BonusesDelegate.BonusesViewHolder, CheckoutState.Bonuses>() {

    override fun onCreateViewHolder(parent: RecyclerView): BonusesViewHolder =
        BonusesDelegate(jalleTroClickAction).BonusesViewHolder(JalleTroButton(parent.context))

    override fun isForViewType(item: Any): Boolean = item is CheckoutState.Bonuses

    override fun onBindViewHolder(holder: BonusesViewHolder, item: CheckoutState.Bonuses, payloads: List<Any>) {
        val buttonItem = ButtonItem.BonusesButtonItem(
            availableBonuses = item.availableBonuses,
            usedBonuses = item.usedBonuses,
            totalPrice = item.totalPrice
        )
        with(holder.button) {
            when {
                // Branches are checked in order, so zero or negative available bonuses wins even
                // when usedBonuses is positive; for example, available 0 and used 50 shows the
                // first layout, not the used amount.
                item.availableBonuses <= 0 -> {
                    binding.firstBinding.root.isVisible = true
                    binding.secondBinding.root.isVisible = false
                    elevation = 0f
                }

                item.usedBonuses > 0 -> {
                    setUsedBonuses(item.usedBonuses)
                }

                else -> {
                    setAvailableBonuses(item.availableBonuses)
                }
            }
        }
        // The callback receives availableBonuses, totalPrice and usedBonuses in that positional
        // order, copied from buttonItem at bind time.
        holder.button.setOnClickAction {
            jalleTroClickAction(
                buttonItem.availableBonuses,
                buttonItem.totalPrice,
                buttonItem.usedBonuses,
            )
        }
    }

    inner class BonusesViewHolder(val button: JalleTroButton) : RecyclerView.ViewHolder(button) {
        init {
            // Each holder gets full width, 70dp height, 16dp side margins and a 24dp top margin.
            val layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                70.dpToPx()
            ).apply {
                setMargins(16.dpToPx(), 24.dpToPx(), 16.dpToPx(), 0.dpToPx())
            }
            button.layoutParams = layoutParams
        }
    }
}
