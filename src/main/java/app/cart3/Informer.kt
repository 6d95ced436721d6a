/*
 * Models a typed message with a name, a description and an optional caption, stored in a Parcel as
 * four strings with the enum kept by its constant name.
 */
package app.cart3

import android.os.Parcel
import android.os.Parcelable
import ru.teldevex.petshop.network.models.type.InformerType

data class Informer(
        val type: InformerType,
        val name: String,
        val description: String,
        val caption: String?
) : Parcelable {
    /**
     * Builds a GENERAL informer with no caption from just a name and a description.
     */
    constructor(name: String, description: String) : this(InformerType.GENERAL, name, description, null)

    class InformerCreator : Parcelable.Creator<Informer> {
        // valueOf throws if the stored name matches no InformerType constant, so a renamed
        // constant can't be read back, and only caption may come back null.
        override fun createFromParcel(parcel: Parcel) = Informer(
                type = InformerType.valueOf(parcel.readString()!!),
                name = parcel.readString()!!,
                description = parcel.readString()!!,
                caption = parcel.readString()
        )

        override fun newArray(size: Int): Array<Informer?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(caption)
    }

    companion object {
        val FALLBACK_INFORMER: Informer = Informer(
                "Оплата недоступна.",
                "Необходимая сумма заказа от 200 ₽ до 70 000 ₽"
        )
        @JvmField
        val CREATOR: Parcelable.Creator<Informer> = InformerCreator()
    }
}
