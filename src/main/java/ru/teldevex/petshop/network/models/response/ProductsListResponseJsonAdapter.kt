/*
 * Moshi adapter for ProductsListResponse in which products, isLastChunk and totalCount are
 * required and non-null, while queryUid is optional. fromJson reads keys in any order, skips
 * unknown ones, and records in a bit mask whether "queryUid" appeared. The mask decides whether
 * the primary constructor or the reflective default-arguments constructor builds the result.
 * toJson writes all four keys in a fixed order.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Сгенерированный адаптер для парсинга [ProductsListResponse] в JSON.
 */
class ProductsListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProductsListResponse>() {

    private val options = JsonReader.Options.of("products", "isLastChunk", "totalCount", "queryUid")
    /**
     * The list adapter comes from the same Moshi instance, so each product item is parsed by
     * whatever adapter it holds for ProductCatalogResponse.
     */
    private val listAdapter: JsonAdapter<List<ProductCatalogResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, ProductCatalogResponse::class.java), emptySet(), "products")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isLastChunk")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalCount")
    /**
     * The type is nullable because queryUid may be null, and the value read is stored without a
     * null check.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "queryUid")

    @Volatile
    private var constructor: Constructor<ProductsListResponse>? = null

    override fun fromJson(reader: JsonReader): ProductsListResponse {
        reader.beginObject()

        var products: List<ProductCatalogResponse>? = null
        var isLastChunk: Boolean? = null
        var totalCount: Int? = null
        var queryUid: String? = null
        // The mask starts at -1 with all bits set, so every parameter with a default uses it
        // unless a branch clears its bit.
        var i = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> products = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("products", "products", reader)
                1 -> isLastChunk = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLastChunk", "isLastChunk", reader)
                2 -> totalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount", "totalCount", reader)
                3 -> {
                    queryUid = stringAdapter.fromJson(reader)
                    // -9 is -1 with bit 3 (value 8) cleared, and bit 3 is queryUid's position as
                    // the fourth parameter. An explicit JSON null still counts as supplied.
                    i = -9
                }
            }
        }
        reader.endObject()
        // When queryUid was seen, every argument is known, so the primary constructor is called
        // directly.
        return if (i == -9) {
            ProductsListResponse(products ?: throw Util.missingProperty("products", "products", reader),
                isLastChunk ?: throw Util.missingProperty("isLastChunk", "isLastChunk", reader),
                totalCount ?: throw Util.missingProperty("totalCount", "totalCount", reader),
                queryUid)
        } else {
            // Kotlin's synthetic constructor takes the four properties, then the int mask, then a
            // marker passed as null. It is looked up once and cached in the volatile field.
            val localConstructor: Constructor<ProductsListResponse> = constructor ?: ProductsListResponse::class.java.getDeclaredConstructor(List::class.java,
                Boolean::class.java, Int::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructor = it }

            // A missing required field still throws before newInstance runs, so only queryUid can
            // fall back to its default.
            localConstructor.newInstance(products ?: throw Util.missingProperty("products", "products", reader),
                isLastChunk ?: throw Util.missingProperty("isLastChunk", "isLastChunk", reader),
                totalCount ?: throw Util.missingProperty("totalCount", "totalCount", reader), queryUid, i, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProductsListResponse?) {
        // A null value is rejected here. Writing null needs the adapter wrapped in nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        listAdapter.toJson(writer, value_.products)
        writer.name("isLastChunk")
        booleanAdapter.toJson(writer, value_.isLastChunk)
        writer.name("totalCount")
        intAdapter.toJson(writer, value_.totalCount)
        writer.name("queryUid")
        stringAdapter.toJson(writer, value_.queryUid)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductsListResponse)"
}
