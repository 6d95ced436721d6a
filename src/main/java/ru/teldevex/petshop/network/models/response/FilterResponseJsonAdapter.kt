/*
 * Maps FilterResponse to and from a JSON object with seven required keys: minPrice, maxPrice,
 * pricePoints, weightPoints, minWeight, maxWeight and properties. fromJson reads the keys in any
 * order into nullable locals. It passes lists of integers and of ProductFilterPropertyResponse to
 * list adapters from Moshi. It builds the object only after the whole JSON object is consumed. A
 * missing key or an explicit null on any key throws, so partial filter data never yields an
 * instance; toJson writes the seven keys in declaration order.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FilterResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FilterResponse>() {

    /**
     * The position of each name is the index matched in fromJson, from 0 for minPrice up to 6 for
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "minPrice",
        "maxPrice",
        "pricePoints",
        "weightPoints",
        "minWeight",
        "maxWeight",
        "properties",
    )

    /**
     * Shared by all four Int fields; minPrice is passed only as a field name for lookup error
     * messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "minPrice",
    )

    /**
     * Built for List<Integer> with the boxed Int type, since a generic list cannot hold
     * primitives; pricePoints and weightPoints share it.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            Int::class.javaObjectType,
        ),
        emptySet(),
        "pricePoints",
    )

    /**
     * Elements are decoded by the adapter Moshi finds for ProductFilterPropertyResponse, so an
     * error in one property fails the whole response.
     */
    private val listOfPropertyAdapter: JsonAdapter<List<ProductFilterPropertyResponse>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            ProductFilterPropertyResponse::class.java,
        ),
        emptySet(),
        "properties",
    )

    override fun toString(): String = "GeneratedJsonAdapter(FilterResponse)"

    override fun fromJson(reader: JsonReader): FilterResponse {
        var minPrice: Int? = null
        var maxPrice: Int? = null
        var pricePoints: List<Int>? = null
        var weightPoints: List<Int>? = null
        var minWeight: Int? = null
        var maxWeight: Int? = null
        var properties: List<ProductFilterPropertyResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped, name first and then value; a repeated key
            // keeps its last value.
            when (reader.selectName(options)) {
                0 -> minPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minPrice", "minPrice", reader)
                1 -> maxPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxPrice", "maxPrice", reader)
                2 -> pricePoints = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pricePoints", "pricePoints", reader)
                3 -> weightPoints = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weightPoints", "weightPoints", reader)
                4 -> minWeight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minWeight", "minWeight", reader)
                5 -> maxWeight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxWeight", "maxWeight", reader)
                6 -> properties = listOfPropertyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("properties", "properties", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: all seven keys with minPrice 100, maxPrice 900 and empty lists build an
        // instance exactly as given, and nothing checks that minPrice is at most maxPrice.
        // Dropping weightPoints throws a JsonDataException for weightPoints.
        return FilterResponse(
            minPrice = minPrice ?: throw Util.missingProperty("minPrice", "minPrice", reader),
            maxPrice = maxPrice ?: throw Util.missingProperty("maxPrice", "maxPrice", reader),
            pricePoints = pricePoints ?: throw Util.missingProperty("pricePoints", "pricePoints", reader),
            weightPoints = weightPoints ?: throw Util.missingProperty("weightPoints", "weightPoints", reader),
            minWeight = minWeight ?: throw Util.missingProperty("minWeight", "minWeight", reader),
            maxWeight = maxWeight ?: throw Util.missingProperty("maxWeight", "maxWeight", reader),
            properties = properties ?: throw Util.missingProperty("properties", "properties", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: FilterResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minPrice")
        intAdapter.toJson(writer, value.minPrice)
        writer.name("maxPrice")
        intAdapter.toJson(writer, value.maxPrice)
        writer.name("pricePoints")
        listOfIntAdapter.toJson(writer, value.pricePoints)
        writer.name("weightPoints")
        listOfIntAdapter.toJson(writer, value.weightPoints)
        writer.name("minWeight")
        intAdapter.toJson(writer, value.minWeight)
        writer.name("maxWeight")
        intAdapter.toJson(writer, value.maxWeight)
        writer.name("properties")
        listOfPropertyAdapter.toJson(writer, value.properties)
        writer.endObject()
    }
}
