package app.base.viewmodel

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import androidx.compose.ui.res.stringResource as composeStringResource

/** The string of this resource id (the cart's auto-order row spells the lookup as R.string.x.stringResource()). */
@Composable
fun @receiver:StringRes Int.stringResource(): String = composeStringResource(this)

/** The string with its format arguments filled in (the order status chip and texts, app.order.status). */
@Composable
fun str(@StringRes id: Int, vararg formatArgs: Any): String = composeStringResource(id, *formatArgs)

/**
 * The app's text helpers. An instance is handed to the screen components that build texts; the
 * companion holds the composable string lookups (screens spell the same lookup several ways:
 * get, string, stringResource, resolve, text) and the plain joins and formats.
 */
class StringResources {

    companion object {

        @Composable
        fun stringResource(@StringRes id: Int): String = composeStringResource(id)

        @Composable
        fun get(@StringRes id: Int): String = composeStringResource(id)

        @Composable
        fun string(@StringRes id: Int): String = composeStringResource(id)

        @Composable
        fun resolve(@StringRes id: Int): String = composeStringResource(id)

        @Composable
        fun text(@StringRes id: Int): String = composeStringResource(id)

        /**
         * The string with its format arguments filled in (without arguments, the plain string).
         */
        @Composable
        fun getString(@StringRes id: Int, vararg formatArgs: Any): String = composeStringResource(id, *formatArgs)

        @Composable
        fun format(@StringRes id: Int, vararg formatArgs: Any): String = composeStringResource(id, *formatArgs)

        /**
         * Joins the parts that are neither null nor blank: joinWith(", ", "Москва", null, "") is "Москва".
         */
        fun joinWith(separator: String, vararg parts: String?): String =
            parts.filterNot { it.isNullOrBlank() }.joinToString(separator)

        /**
         * Joins the parts that are not null (an empty part stays, as an empty piece).
         */
        fun joinNonNull(separator: String, vararg parts: String?): String =
            parts.filterNotNull().joinToString(separator)

        /**
         * "Имя Фамилия"; a missing part is left out.
         */
        fun fullName(firstName: String?, lastName: String?): String = joinWith(" ", firstName, lastName)

        /**
         * Title and text on separate lines; a missing one is left out.
         */
        fun combineTitleAndText(title: String?, text: String?): String = joinWith("\n", title, text)

        /**
         * A price with the thousands grouped by spaces: 12345 is "12 345" (the price views add the rouble sign).
         */
        fun formatPrice(price: Int): String {
            val symbols = DecimalFormatSymbols().apply { groupingSeparator = ' ' }
            return DecimalFormat("#,##0", symbols).format(price)
        }

        /**
         * A Russian number of 11 digits (7 or 8 first) as "+7 (912) 345-67-89"; anything else is
         * returned as it is.
         */
        fun formatPhone(phone: String): String {
            val digits = phone.filter { it.isDigit() }
            if (digits.length != 11 || (digits[0] != '7' && digits[0] != '8')) return phone
            return "+7 (${digits.substring(1, 4)}) ${digits.substring(4, 7)}-${digits.substring(7, 9)}-${digits.substring(9)}"
        }
    }
}
