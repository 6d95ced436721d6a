/*
 * Holds two a_2 wrappers, created once when the object initialises and reused by
 * EmailSignInScreen. One wraps a lambda that draws AuthFooter; the other wraps a lambda that draws
 * the close icon with a tag.
 */
package app.feature.emailsignin

import E.j_2
import E.r_2
import V.S_2
import Y.i_2
import auth.footer.AuthFooter
import g0.a_2

object EmailSignInComposables {

    val emailSignInContent = a_2(
        1206047837,
        false,
        EmailSignInContentLambda
    )

    val iconButtonContent = a_2(
        1590397521,
        false,
        IconButtonContentLambda
    )

    object EmailSignInContentLambda : Function3<r_2, i_2, Int, Unit> {

        override fun invoke(receiver: r_2, composer: i_2, int2: Int) {
            // When (int2 and 17) is 16 and s() is true, the footer is bypassed through v(). For
            // example, int2=16 qualifies, while int2=17 never does.
            if ((int2 and 17) == 16 && composer.s()) composer.v() else {
                AuthFooter(0, 1, composer, null)
            }
        }
    }

    object IconButtonContentLambda : Function3<j_2, i_2, Int, Unit> {
        override fun invoke(
            receiver: j_2,
            composer: i_2,
            int2: Int
        ) {
            if ((int2 and 17) == 16 && composer.s()) composer.v() else {
                val painter = O0.b_2.a(2131165543, composer, 0)
                composer.K(-1379394026)
                var localLambda = composer.f()
                // SemanticsTagSetter(0) is built once and then reused; it passes
                // "email_screen_close_icon" to z_2.d.
                if (localLambda === i_2.a_2.a) {
                    localLambda = SemanticsTagSetter(0)
                    composer.B(localLambda)
                }
                val semanticsModifier = A2.g_2.a(composer, false, localLambda as (Any?) -> Any)
                S_2.a(
                    painter, null, semanticsModifier, 0L, composer, 48, 8
                )
            }
        }
    }
}
