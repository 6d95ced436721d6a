/*
 * A single callable class whose constructor index picks one branch, and each call runs that branch
 * on the item passed in. Most branches cast the item to D_2 and hand it to z_2.d with a fixed
 * string, then return Unit. The shown caller in PromoInputField builds it with index 0, which
 * pairs the item with "promocode_status_description_value".
 */
package app.promo.ui

import Q0.D_2
import Q0.z_2

class ErrorTagSetter(private val index: Int) : (Any) -> Any {
    override fun invoke(item: Any): Any {
        when (index) {
            0 -> {
                z_2.d(item as D_2, "promocode_status_description_value")
                return Unit
            }
            1 -> {
                z_2.d(item as D_2, "receipt_string_title")
                return Unit
            }
            // Index 2 only casts the item to Throwable and returns Unit, so any other item type
            // fails with ClassCastException.
            2 -> {
                item as Throwable
                return Unit
            }
            3 -> {
                z_2.d(item as D_2, "petshop_header_my_data")
                return Unit
            }
            4 -> {
                z_2.d(item as D_2, "favorites_empty_screen_content")
                return Unit
            }
            else -> {
                z_2.d(item as D_2, "engraving_fields_add_field_button")
                return Unit
            }
        }
    }
}
