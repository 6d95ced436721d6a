/*
 * A lambda that casts its argument to D_2 before choosing a case, so every index throws
 * ClassCastException on any other type. Case 2 passes 0 to z_2.e; each other case passes a fixed
 * string to z_2.d, and indexes above 4 take the last one.
 */
package app.feature.emailsignin

import Q0.D_2
import Q0.z_2

class TestTagSetter(val caseIndex: Int) : (Any?) -> Any {

    override fun invoke(p0: Any?): Any {
        val d = p0 as D_2
        when (caseIndex) {
            0 -> {
                z_2.d(d, "email_screen_button_close_container")
                return Unit
            }

            1 -> {
                z_2.d(d, "email_screen_content")
                return Unit
            }

            2 -> {
                z_2.e(d, 0)
                return Unit
            }

            3 -> {
                z_2.d(d, "petshop_slider")
                return Unit
            }

            4 -> {
                z_2.d(d, "disabled_cart_button")
                return Unit
            }

            else -> {
                z_2.d(d, "code_confirmation_change_phone_number_button")
                return Unit
            }
        }
    }
}
