/*
 * Renders the checkout list's CheckoutState.Button row in a RecyclerView. isForViewType accepts
 * only Button items. onCreateViewHolder wraps a new BaseButton in a ButtonViewHolder.
 * onBindViewHolder then copies the item's loading flag, sets the button text and routes clicks to
 * the listener given to the constructor.
 */
package app.checkout

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import delegates.AdapterDelegate
import app.core.getString2 as getString
import app.mapping.setClickAction
import ui.layout.util.dpToPx as dp
import ru.teldevex.petshop.R
import ru.teldevex.petshop.core_ui.BaseButton

class ButtonAdapterDelegate(
    private val listener: () -> Unit
) : AdapterDelegate<ButtonAdapterDelegate.ButtonViewHolder, CheckoutState.Button>() {

    override fun onCreateViewHolder(parent: RecyclerView): ButtonViewHolder {
        return ButtonViewHolder(BaseButton(parent.context))
    }

    override fun isForViewType(item: Any): Boolean = item is CheckoutState.Button

    /**
     * Runs on every bind, so the loading flag, text and click action are reapplied from the
     * current item each time. Payloads are not read, so a partial update binds the same way as a
     * full one.
     */
    override fun onBindViewHolder(holder: ButtonViewHolder, item: CheckoutState.Button, payloads: List<Any>) {
        val binding = holder
        val isLoading = item.isLoading

        binding.apply {
            button.loading = isLoading
            button.setText(getString(R.string.checkout_button_text))

            button.setClickAction {
                listener()
            }
        }
    }

    inner class ButtonViewHolder(val button: BaseButton) : RecyclerView.ViewHolder(button) {

        init {
            // Layout params are set once, when the holder is built: full parent width, a fixed
            // height of dp(42), and margins in setMargins' left, top, right, bottom order of
            // dp(16), dp(19), dp(16), dp(30).
            button.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dp(42)
            ).apply {
                setMargins(
                    dp(16),
                    dp(19),
                    dp(16),
                    dp(30),
                )
            }
        }
    }
}
