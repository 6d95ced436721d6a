/*
 * A Parcelable badge with an optional title, image and color. writeToParcel and createFromParcel
 * handle three nullable strings in the same order, so reordering either one breaks reading.
 */
package app.product5

import android.os.Parcel
import android.os.Parcelable

data class PromotionalBadge(
    val title: String?,
    val image: String?,
    val color: String?,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PromotionalBadge>
                = PromotionalBadgeCreator()

        /**
         * Builds a badge with no image, for callers that have only text and color.
         */
        @JvmStatic
        fun ofTitleAndColor(
            title: String?,
            color: String?,
        ): PromotionalBadge = PromotionalBadge(
            title = title,
            image = null,
            color = color,
        )
    }

    // region Parcelable

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(image)
        dest.writeString(color)
    }

    // region Creator

    class PromotionalBadgeCreator : Parcelable.Creator<PromotionalBadge> {
        override fun createFromParcel(source: Parcel): PromotionalBadge =
            PromotionalBadge(
                title = source.readString(),
                image = source.readString(),
                color = source.readString(),
            )

        override fun newArray(size: Int): Array<PromotionalBadge?> = arrayOfNulls(size)
    }

    // endregion

    // endregion
}
