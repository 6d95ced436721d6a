package app.rating

import Q0.D_2
import Q0.z_2
import android.view.View

/**
 * Набор функций, выбираемых по индексу: получение тега отмеченного чипа
 * и установка семантических тегов.
 */
class RatingTagFunctions(val funcIndex: Int) : Function1<Any?, Any?> {
    /**
     * Index 0 maps a chip-group child to its tag type, or null when it is not a checked
     * RatingTagChip; the other indices pass a fixed tag string to z_2.d.
     */
    override fun invoke(value: Any?): Any? = when (funcIndex) {
        // A non-View argument throws ClassCastException here.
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
            z_2.d(value as D_2, "favorites_product_card")
            Unit
        }
        3 -> {
            z_2.d(value as D_2, "collapsing_toolbar_navigation_icon")
            Unit
        }
        else -> {
            z_2.d(value as D_2, "code_confirmation_enter_code_text_field")
            Unit
        }
    }
}
