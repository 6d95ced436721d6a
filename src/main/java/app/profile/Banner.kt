/*
 * Describes a banner: an image, an optional entity type and the entities it points to, and lets
 * Android pass it through a Parcel. writeToParcel and readFromParcel mirror each other step by
 * step. Each writes the image, then a 0/1 presence flag followed by the enum name, then a count,
 * then each BannerEntity through its own parcel code.
 */
package app.profile

import android.os.Parcel
import android.os.Parcelable
import ru.teldevex.petshop.network.models.type.BannerEntityType

data class Banner(
    val image: String,
    val entityType: BannerEntityType?,
    val entityData: List<BannerEntity>,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Banner> = object : Parcelable.Creator<Banner> {
            override fun createFromParcel(parcel: Parcel) = readFromParcel(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Banner>(size)
        }

        /**
         * A fixed sample banner whose single entity has id -1.
         */
        @JvmField
        val MOCK = Banner(
            image = "",
            entityType = BannerEntityType.PRODUCT,
            entityData = listOf(
                BannerEntity(id = -1, name = "mock_banner_name")
            )
        )

        private fun readFromParcel(parcel: Parcel): Banner {
            val image = parcel.readString()!!
            // A flag of 0 means the type was null. Otherwise the name is read and passed to
            // valueOf, which throws if no constant has that name.
            val entityType = if (parcel.readInt() == 0) null else BannerEntityType.valueOf(parcel.readString()!!)
            val size = parcel.readInt()
            val entityData = ArrayList<BannerEntity>(size)
            var index = 0
            // Reads exactly the count that was written. A size of 2 reads two entities, and a size
            // of 0 gives an empty list.
            while (index != size) {
                entityData.add(BannerEntity.CREATOR.createFromParcel(parcel))
                index++
            }
            return Banner(
                image = image,
                entityType = entityType,
                entityData = entityData
            )
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(image)
        if (entityType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(entityType.name)
        }
        parcel.writeInt(entityData.size)
        for (entity in entityData) {
            entity.writeToParcel(parcel, flags)
        }
    }
}
