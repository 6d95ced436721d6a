/*
 * Holds a catalog category and writes it to an Android Parcel by hand, with CategoryInfoCreator
 * reading it back. Each nullable non-string field is preceded by an int flag: 0 means null and 1
 * means present. The reader takes values in exactly the order writeToParcel writes them, so both
 * sides must change together.
 */
package app.catalog.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Информация о выбранной категории или подкатегории товаров каталога.
 *
 * @property id Id категории.
 * @property name Название категории.
 * @property brandIds Бренды категории.
 * @property defaultOrderingId Id параметра дефолтной сортировки категории.
 * @property image Путь до изображения.
 * @property color Цвет категории.
 * @property searchPlaceholder Текст плейсхолдера поиска по категории.
 * @property subcategories Дочерние категории. (nullable)
 * @property isLeaf признак того, что категория листовая. (nullable)
 */
data class CategoryInfo(
    val id: Int,
    val name: String,
    val brandIds: List<Int>? = null,
    val defaultOrderingId: Int? = null,
    val image: String? = null,
    val color: String? = null,
    val searchPlaceholder: String? = null,
    val subcategories: List<SubcategoryInfo>? = null,
    val isLeaf: Boolean? = true
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings go through writeString, which carries null on its own, so only the lists,
     * defaultOrderingId and isLeaf need a presence flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        // The list layout is flag, then size, then each id. brandIds = [5, 7] writes 1, 2, 5, 7,
        // null writes just 0, and an empty list writes 1, 0 and reads back as empty, not null.
        if (brandIds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(brandIds.size)
            brandIds.forEach {
                dest.writeInt(it)
            }
        }
        if (defaultOrderingId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(defaultOrderingId)
        }
        dest.writeString(image)
        dest.writeString(color)
        dest.writeString(searchPlaceholder)
        // Each subcategory writes its fields inline with no per-item flag, so the reader must call
        // SubcategoryInfo.CREATOR exactly subsize times to stay aligned.
        if (subcategories == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(subcategories.size)
            subcategories.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // isLeaf has three states: true writes 1, 1, false writes 1, 0 and null writes 0.
        if (isLeaf == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isLeaf) 1 else 0)
        }
    }

    class CategoryInfoCreator : Parcelable.Creator<CategoryInfo> {

        override fun createFromParcel(parcel: Parcel): CategoryInfo {
            // Arguments are evaluated left to right, so their order here is the read order. A null
            // name throws IllegalArgumentException through requireNotNull.
            return CategoryInfo(
                parcel.readInt(),
                requireNotNull(parcel.readString()),
                if (parcel.readInt() == 0) null
                else parcel.readInt()
                    .let { brandsSize ->
                        val brandIdList = ArrayList<Int>(brandsSize)
                        repeat(brandsSize) {
                            brandIdList.add(parcel.readInt())
                        }
                        brandIdList
                    },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val subsize = parcel.readInt()
                    ArrayList<SubcategoryInfo>(subsize)
                        .apply {
                            repeat(subsize) {
                                add(SubcategoryInfo.CREATOR.createFromParcel(parcel))
                            }
                        }
                },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CategoryInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CategoryInfo> = CategoryInfoCreator()
    }
}
