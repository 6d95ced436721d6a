/*
 * A shared lambda whose caseIndex picks what invoke does with its argument. Cases 0, 2, 4 and 6,
 * and any index outside 0–6, cast p0 to D_2 and pass it to z_2.d with a fixed string, then return
 * Unit. Cases 1 and 5 only cast p0 to WebView or CatalogAction. Case 3 returns the iterator of an
 * h_2. An argument of the wrong type throws ClassCastException.
 */
package app.feature.emailsignin

import Q0.D_2
import Q0.z_2
import actions.CatalogAction
import android.webkit.WebView
import q9.h_2

class SemanticsTagSetter(val caseIndex: Int) : (Any?) -> Any {

    override fun invoke(p0: Any?): Any {
        when (caseIndex) {
            0 -> {
                val d = p0 as D_2
                z_2.d(d, "email_screen_close_icon")
                return Unit
            }

            1 -> {
                p0 as WebView
                return Unit
            }

            2 -> {
                val d = p0 as D_2
                z_2.d(d, "petshop_profile_footer_button")
                return Unit
            }

            3 -> {
                val h = p0 as h_2
                return h.iterator()
            }

            4 -> {
                val d = p0 as D_2
                z_2.d(d, "auto_order_toggle_description_value")
                return Unit
            }

            5 -> {
                p0 as CatalogAction
                return Unit
            }

            6 -> {
                val d = p0 as D_2
                z_2.d(d, "discount_icon")
                return Unit
            }

            else -> {
                val d = p0 as D_2
                z_2.d(d, "toolbar_collapsing_title")
                return Unit
            }
        }
    }
}
