/*
 * Reads and writes the JSON form of a SuggestProductsResponse. Keys are matched against an options
 * table by index, and values go through adapters fetched from Moshi once. The result is built
 * after the object closes. All six keys are required and none may be null, so any gap fails the
 * whole parse.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SuggestProductsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SuggestProductsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "backgroundColor",
        "count",
        "totalCount",
        "page",
        "products"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")
    /**
     * Types.newParameterizedType builds the List<ProductCatalogResponse> type, so Moshi returns a
     * list adapter that reads each element with its adapter for ProductCatalogResponse. An empty
     * array is accepted, but a null one is not.
     */
    private val productListAdapter: JsonAdapter<List<ProductCatalogResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ProductCatalogResponse::class.java), emptySet(), "products"
    )

    override fun fromJson(reader: JsonReader): SuggestProductsResponse {
        var title: String? = null
        var backgroundColor: String? = null
        var count: Int? = null
        var totalCount: Int? = null
        var page: Int? = null
        var products: List<ProductCatalogResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // backgroundColor shares the non-null string adapter with title, so it is required
            // text too. count, totalCount and page all use the same Int adapter.
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> backgroundColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundColor", "backgroundColor", reader)
                2 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                3 -> totalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount", "totalCount", reader)
                4 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
                5 -> products = productListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("products", "products", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing keys are caught here, after endObject, rather than during the loop. For example,
        // an object with every key but page throws missingProperty naming page, even though its
        // other five values were read.
        return SuggestProductsResponse(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor", "backgroundColor", reader),
            count = count ?: throw Util.missingProperty("count", "count", reader),
            totalCount = totalCount ?: throw Util.missingProperty("totalCount", "totalCount", reader),
            page = page ?: throw Util.missingProperty("page", "page", reader),
            products = products ?: throw Util.missingProperty("products", "products", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SuggestProductsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the options order, regardless of the order they were read in.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("totalCount")
        intAdapter.toJson(writer, value_.totalCount)
        writer.name("page")
        intAdapter.toJson(writer, value_.page)
        writer.name("products")
        productListAdapter.toJson(writer, value_.products)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SuggestProductsResponse)"
    }
}
