/*
 * Moshi adapter for ParameterBagResponse. Every property is nullable, so fromJson has no required
 * checks, and an empty object {} yields all three fields as null. toJson always writes all three
 * keys in the order of options.
 */
package ru.teldevex.petshop.network.models.response

import ru.teldevex.petshop.network.models.type.LinkType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ParameterBagResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ParameterBagResponse>() {

    /**
     * selectName indices 0, 1 and 2 match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("linkType", "productCrmId", "brandName")

    private val linkTypeAdapter: JsonAdapter<LinkType?> =
        moshi.adapter(LinkType::class.java, emptySet(), "linkType")

    /**
     * The boxed Integer type lets a JSON null productCrmId read back as null.
     */
    private val productCrmIdAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "productCrmId")

    private val brandNameAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "brandName")

    override fun toString(): String = "GeneratedJsonAdapter(ParameterBagResponse)"

    override fun fromJson(reader: JsonReader): ParameterBagResponse {
        reader.beginObject()
        var linkType: LinkType? = null
        var productCrmId: Int? = null
        var brandName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Extra keys outside options are skipped together with their values, so they
                    // cannot break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> linkType = linkTypeAdapter.fromJson(reader)
                1 -> productCrmId = productCrmIdAdapter.fromJson(reader)
                2 -> brandName = brandNameAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return ParameterBagResponse(
            linkType,
            productCrmId,
            brandName,
        )
    }

    override fun toJson(writer: JsonWriter, value: ParameterBagResponse?) {
        // A null bag is rejected; wrap the adapter with nullSafe() to allow it.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("linkType")
        linkTypeAdapter.toJson(writer, value.linkType)
        writer.name("productCrmId")
        productCrmIdAdapter.toJson(writer, value.productCrmId)
        writer.name("brandName")
        brandNameAdapter.toJson(writer, value.brandName)
        writer.endObject()
    }

}
