/*
 * Carries a promo code with its description and title, written to a Parcel as three non-null
 * strings in a fixed order.
 */
package app.cart3

import android.os.Parcel
import android.os.Parcelable

data class PromoCode(
        val code: String,
        val description: String,
        val title: String
) : Parcelable {

    class PromoCodeCreator : Parcelable.Creator<PromoCode> {
        /**
         * Reads in the order writeToParcel writes, and each !! throws if a null string is read.
         */
        override fun createFromParcel(parcel: Parcel) = PromoCode(
                code = parcel.readString()!!,
                description = parcel.readString()!!,
                title = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<PromoCode?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(description)
        parcel.writeString(title)
    }

    companion object {
        /**
         * A fixed instance built from literal values, and its title keeps a trailing space.
         */
        val SAMPLE_PROMO: PromoCode = PromoCode(
                "1234",
                "На корма Royal Canin. Пример длинного текста.",
                "Скидка 13% "
        )
        @JvmField
        val CREATOR: Parcelable.Creator<PromoCode> = PromoCodeCreator()
    }
}
