/*
 * Reacts to focus changes for two views. Kind 0 swaps the count label and its editor, and any
 * other kind switches the search container background between two drawables.
 */
package app.productui

import android.view.View
import ru.teldevex.base_product.variants_dialog.product_variants_list.view.ProductAddedToStockView
import app.teltevel.ui.TelteVelBottomSheet

/**
 * Focus change listener whose behaviour is selected by [kind].
 */
class FocusChangeListener(@JvmField val kind: Int, @JvmField val viewCallback: Any?) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                (viewCallback as ProductAddedToStockView).let { view ->
                    val binding = view.binding
                    // While focused, the label hides and the editor is emptied for fresh input. On
                    // focus loss the editor is refilled from currentCount, so 3 becomes "3", and
                    // the label shows again.
                    binding.productCount.visibility = if (hasFocus) View.GONE else View.VISIBLE
                    if (hasFocus) binding.editCount.setText("")
                    if (!hasFocus) binding.editCount.setText(view.currentCount.toString())
                }
            }
            else->{
                (viewCallback as TelteVelBottomSheet).let {item ->
                    if(hasFocus){
                        item.requireBinding().searchContainer.setBackgroundResource(2131165738)
                    }else{
                        item.requireBinding().searchContainer.setBackgroundResource(2131165737)
                    }
                }

            }
        }
    }
}
