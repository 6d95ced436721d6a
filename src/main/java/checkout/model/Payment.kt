/*
 * Describes a payment method and writes it to and reads it from a Parcel by hand. writeToParcel
 * and CREATOR must keep the same field order: id, code, title, icon, priority, systems,
 * onlinePaid. The companion holds a fixed catalogue in ALL and picks DEFAULT from it. isOnlineCard
 * and isOnlineSbp split online payment by code.
 */
package checkout.model

import android.os.Parcel
import android.os.Parcelable

data class Payment(
        val id: Int?,
        val code: String?,
        val title: String?,
        val icon: String?,
        val priority: Int?,
        val systems: List<String>,
        val onlinePaid: Boolean?
) : Parcelable {
    /**
     * Both flags need onlinePaid to be exactly true, so null counts as not online. For example,
     * every entry in ALL has onlinePaid null and reports false for both.
     */
    val isOnlineCard: Boolean
        get() = onlinePaid == true && code != Payment.SBP
    val isOnlineSbp: Boolean
        get() = onlinePaid == true && code == Payment.SBP

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are prefixed with a presence flag
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        // Strings take no flag because writeString and readString carry null themselves.
        dest.writeString(code)
        dest.writeString(title)
        dest.writeString(icon)
        if (priority == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(priority)
        }
        dest.writeStringList(systems)
        if (onlinePaid == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A present boolean takes two ints, the flag 1 followed by 1 or 0. For example, false
            // is written as 1, 0 and read back as false.
            dest.writeInt(if (onlinePaid) 1 else 0)
        }
    }

    companion object {
        val SBP = "Sbp"

        @JvmField
        val CREATOR: Parcelable.Creator<Payment> = object : Parcelable.Creator<Payment> {
            // Reads each flag before its value, in the order writeToParcel wrote them. A flag of 0
            // skips the value read, which keeps later fields aligned. The !! on the string list
            // throws if it was written as null, but systems is non-null.
            override fun createFromParcel(source: Parcel) = Payment(
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.createStringArrayList()!!,
                    if (source.readInt() == 0) null else source.readInt() != 0
            )

            override fun newArray(size: Int): Array<Payment?> = arrayOfNulls(size)
        }

        val ONLINE_BY_CARD = "bankCardOnline"

        val ALL = listOf(
                Payment(
                        id = 8,

                        code = Payment.SBP,

                        title = "СБП",

                        icon = null,

                        priority = 0,

                        systems = emptyList(),

                        onlinePaid = null
                ),
                Payment(
                        id = 1,
                        code = Payment.ONLINE_BY_CARD,
                        title = "Картой онлайн",
                        icon = null,
                        priority = 0,
                        systems = emptyList(),
                        onlinePaid = null
                ),
                Payment(
                        id = 9,
                        code = "SBER",
                        title = "Сбер ID, СберСпасибо",
                        icon = null,
                        priority = 0,
                        systems = emptyList(),
                        onlinePaid = null
                ),
                Payment(
                        id = 3,
                        code = "bankCard",
                        title = "Картой при получении",
                        icon = null,
                        priority = 0,
                        systems = emptyList(),
                        onlinePaid = null
                ),
                Payment(
                        id = 2,
                        code = "cash",
                        title = "Наличными при получении",
                        icon = null,
                        priority = 0,
                        systems = emptyList(),
                        onlinePaid = null
                )
        )

        /**
         * ALL holds an ONLINE_BY_CARD entry, so find returns it. The fallback, built with the same
         * values, applies only if that entry is absent.
         */
        val DEFAULT = ALL.find { it.code == Payment.ONLINE_BY_CARD } ?: Payment(1, Payment.ONLINE_BY_CARD, "Картой онлайн", null, 0, emptyList(), null)
    }
}
