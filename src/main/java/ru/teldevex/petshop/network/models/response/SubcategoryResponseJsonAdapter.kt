/*
 * Turns a JSON object into a SubcategoryResponse and back, streaming through a JsonReader or
 * JsonWriter. Keys are matched by their position in the options table. Each value is read with a
 * per-type adapter taken from the Moshi instance at construction. The object is built only after
 * the closing brace, so that missing keys can be reported. id, name and defaultOrderingId must be
 * present and non-null, while the other four fields fall back to null.
 */
package ru.teldevex.petshop.network.models.response

import ru.teldevex.petshop.network.models.type.CategoryCardSizeType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubcategoryResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubcategoryResponse>() {

    /**
     * The position of each key here is the number selectName returns. Reordering this list without
     * renumbering the branches in fromJson would route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "image",
        "searchPlaceholder",
        "defaultOrderingId",
        "isLeaf",
        "cardType"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "image")
    /**
     * The boxed Boolean type is requested so that a JSON null for isLeaf reads as null rather than
     * failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isLeaf")
    private val nullableCardTypeAdapter: JsonAdapter<CategoryCardSizeType?> =
        moshi.adapter(CategoryCardSizeType::class.java, emptySet(), "cardType")

    override fun fromJson(reader: JsonReader): SubcategoryResponse {
        var id: Int? = null
        var name: String? = null
        var image: String? = null
        var searchPlaceholder: String? = null
        var defaultOrderingId: Int? = null
        var isLeaf: Boolean? = null
        var cardType: CategoryCardSizeType? = null

        reader.beginObject()
        // Keys may come in any order, and if a key repeats, the later value overwrites the earlier
        // one. For example, {"id":5,"name":"Cats","extra":1,"defaultOrderingId":2} selects 0, 1,
        // -1 and 4, skips extra, and leaves image, searchPlaceholder, isLeaf and cardType null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> image = nullableStringAdapter.fromJson(reader)
                3 -> searchPlaceholder = nullableStringAdapter.fromJson(reader)
                4 -> defaultOrderingId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defaultOrderingId", "defaultOrderingId", reader)
                5 -> isLeaf = nullableBooleanAdapter.fromJson(reader)
                6 -> cardType = nullableCardTypeAdapter.fromJson(reader)
                -1 -> {
                    // For an unknown key selectName has not consumed the name, so both the name
                    // and its value are skipped to keep the reader positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SubcategoryResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            image = image,
            searchPlaceholder = searchPlaceholder,
            defaultOrderingId = defaultOrderingId ?: throw Util.missingProperty("defaultOrderingId", "defaultOrderingId", reader),
            isLeaf = isLeaf,
            cardType = cardType,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubcategoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("searchPlaceholder")
        nullableStringAdapter.toJson(writer, value_.searchPlaceholder)
        writer.name("defaultOrderingId")
        intAdapter.toJson(writer, value_.defaultOrderingId)
        writer.name("isLeaf")
        nullableBooleanAdapter.toJson(writer, value_.isLeaf)
        writer.name("cardType")
        nullableCardTypeAdapter.toJson(writer, value_.cardType)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SubcategoryResponse)"
    }
}
