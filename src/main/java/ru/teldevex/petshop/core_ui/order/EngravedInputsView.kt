/*
 * A block of engraving line inputs with a clickable caption. On click it gathers the current line
 * texts and passes them to the caller's callbacks, together with currentProductId and
 * currentEngravingId. Texts come first from lines, the entries that have input views, and then
 * from engravingSource for positions past the end of lines. setLinesEnabled and setLoading forward
 * to each entry's CatalogFilterInputView.
 */
package ru.teldevex.petshop.core_ui.order

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import app.view.binding2.LinearTextBinding
import app.cart3.CartProduct
import extensions.setClickAction

class EngravedInputsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, 0, 0) {

    private val binding = LinearTextBinding.inflate(LayoutInflater.from(context), this)
    var currentProductId = 0
    var currentEngravingId = 0
    /**
     * The arguments are product id, engraving id, the id and lines of the first engravingSource
     * entry, and the current texts.
     */
    var ifEmptyLineAction: ((Int, Int, Int, Int, List<String>) -> Unit)? = null
    /**
     * The arguments are product id, engraving id, the number of entries in lines, and the current
     * texts.
     */
    var newValuesAction: ((Int, Int, Int, List<String>) -> Unit)? = null
    private var engravingSource = listOf<CartProduct.EngravingInput>()


    data class EngravedInputData(
            val line: String?,
            val inputView: CatalogFilterInputView?,
    )

    init {
        binding.lineTextView.setClickAction {
            // With no children, all returns true, so only a non-empty engravingSource then
            // decides. newValuesAction runs on every click, after ifEmptyLineAction when that one
            // fires.
            if (binding.linearLayout.children.all {
                        it is CatalogFilterInputView && it.text.isNullOrEmpty()
                    } && engravingSource.isNotEmpty()) {
                ifEmptyLineAction?.invoke(
                        currentProductId,
                        currentEngravingId,
                        engravingSource.first().id,
                        engravingSource.first().lines,
                        getCurrentLinesText(),
                )
            }
            newValuesAction?.invoke(currentProductId, currentEngravingId, lines.size, getCurrentLinesText())
        }
    }

    private val lines = mutableListOf<EngravedInputData>()

    /**
     * Example: lines holds texts "A" and null, and engravingSource has 4 entries. The result is
     * "A" followed by the non-null values of source entries 2 and 3.
     */
    private fun getCurrentLinesText(): List<String> {
        val list: MutableList<String> = ArrayList()
        for (views in lines) {
            views.line?.let { list += it }
        }
        // строки, для которых ещё нет полей ввода, берутся из исходных данных
        for (index in lines.size until engravingSource.size) {
            val views = engravingSource[index]
            for (views2 in views.values) {
                views2.value?.let { list += it }
            }
        }
        return list
    }

    /**
     * Entries without an input view are skipped.
     */
    fun setLinesEnabled(enabled: Boolean) {
        if (lines.any { it.line != null }) {
            lines.forEach {
                it.inputView?.isEnabled = enabled
            }
        } else {
            lines.forEach {
                it.inputView?.isEnabled = enabled
            }
        }
    }

    fun setLoading(type: CartProduct.EngravingInput) {
        lines.forEach {
            it.inputView?.setLoading(type)
        }
    }
}
