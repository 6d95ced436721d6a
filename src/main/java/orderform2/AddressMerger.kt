/*
 * Maps an optional PromoCode to a new one whose first field is the fixed title.
 */
package orderform2

import app.cart3.PromoCode

class AddressMerger(private val title: String) : (PromoCode?) -> PromoCode {

    override fun invoke(promoCode: PromoCode?): PromoCode {
        // On null input, the second and third fields are empty strings; the old title moves into
        // the third field.
        return PromoCode(
            title,
            promoCode?.description ?: "",
            promoCode?.title.orEmpty()
        )
    }
}
