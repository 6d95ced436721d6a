/*
 * Converts ProductsRequestBody filter requests to and from JSON objects with Moshi, one key per
 * constructor property. The options table fixes the key order that the when branches in fromJson
 * rely on. One nested adapter per value type is built once in the constructor and does the
 * per-value work in both directions. Reading starts every property at null and fills in whichever
 * keys arrive, so an absent key and an explicit null give the same result; writing emits all seven
 * keys in a fixed order.
 */
package ru.teldevex.petshop.network.models.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * JSON adapter for [ProductsRequestBody]
 *
 */
class ProductsRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ProductsRequestBody>() {

    /**
     * selectName returns the position of the matched name in this list, so reordering or inserting
     * entries must be mirrored in the branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of(
            "minPrice",
            "maxPrice",
            "minWeight",
            "maxWeight",
            "properties",
            "promotion",
            "productIdList",
        )

    /**
     * One nullable Int adapter serves all four price and weight bounds, since they share a type.
     */
    private val minPriceAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "minPrice")

    /**
     * Built from List<ProductPropertyListBody> as a parameterized type so that each element object
     * goes through its own adapter.
     */
    private val propertiesAdapter: JsonAdapter<List<ProductPropertyListBody>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ProductPropertyListBody::class.java),
            emptySet(),
            "properties",
        )

    private val promotionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "promotion")

    /**
     * Uses the boxed Integer element type, because the list holds objects, not primitives.
     */
    private val productIdListAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "productIdList")

    override fun fromJson(reader: JsonReader): ProductsRequestBody {
        var minPrice: Int? = null
        var maxPrice: Int? = null
        var minWeight: Int? = null
        var maxWeight: Int? = null
        var properties: List<ProductPropertyListBody>? = null
        var promotion: String? = null
        var productIdList: List<Int>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A name outside options yields -1, and then both the name and its whole value, nested
            // objects included, are skipped.
            when (reader.selectName(options)) {
                0 -> minPrice = minPriceAdapter.fromJson(reader)
                1 -> maxPrice = minPriceAdapter.fromJson(reader)
                2 -> minWeight = minPriceAdapter.fromJson(reader)
                3 -> maxWeight = minPriceAdapter.fromJson(reader)
                4 -> properties = propertiesAdapter.fromJson(reader)
                5 -> promotion = promotionAdapter.fromJson(reader)
                6 -> productIdList = productIdListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProductsRequestBody(
            minPrice = minPrice,
            maxPrice = maxPrice,
            minWeight = minWeight,
            maxWeight = maxWeight,
            properties = properties,
            promotion = promotion,
            productIdList = productIdList,
        )
    }

    /**
     * Writes every key even when its value is null; with Moshi's default writer setting for nulls,
     * such names are dropped from the output, so an unset filter is simply left out.
     */
    override fun toJson(writer: JsonWriter, value: ProductsRequestBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("minPrice")
        minPriceAdapter.toJson(writer, value.minPrice)

        writer.name("maxPrice")
        minPriceAdapter.toJson(writer, value.maxPrice)

        writer.name("minWeight")
        minPriceAdapter.toJson(writer, value.minWeight)

        writer.name("maxWeight")
        minPriceAdapter.toJson(writer, value.maxWeight)

        writer.name("properties")
        propertiesAdapter.toJson(writer, value.properties)

        writer.name("promotion")
        promotionAdapter.toJson(writer, value.promotion)

        writer.name("productIdList")
        productIdListAdapter.toJson(writer, value.productIdList)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductsRequestBody)"
}
