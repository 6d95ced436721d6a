/*
 * A single Function1 whose behaviour is fixed by funcIndex at construction: index 0 extracts a
 * checked chip's reason, index 1 only casts to Long, and every other index sets a semantics test
 * tag.
 */
package app.rating

import android.view.View
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/**
 * Набор функций, выбираемых по индексу: получение тега отмеченного чипа
 * и установка семантических тегов.
 */
class RatingTagFunctions(val funcIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (funcIndex) {
        // Returns null for any view that is not a checked RatingTagChip, so mapNotNull callers
        // keep only the checked reasons.
        0 -> (value as View).let { view ->
            if (view is RatingTagChip && view.isChecked == true)
                view
            else null
        }?.ratingTagType
        1 -> {
            value as Long
            Unit
        }
        2 -> {
            (value as SemanticsPropertyReceiver).testTag = "favorites_product_card"
            Unit
        }
        3 -> {
            (value as SemanticsPropertyReceiver).testTag = "collapsing_toolbar_navigation_icon"
            Unit
        }
        else -> {
            (value as SemanticsPropertyReceiver).testTag = "code_confirmation_enter_code_text_field"
            Unit
        }
    }
}
