/*
 * Converts ProductCatalogResponse to and from JSON with Moshi, using the three keys variants,
 * currentVariantId and parentId. fromJson walks the object once and hands each value to a delegate
 * adapter built in the constructor. It also tracks in a bit mask whether parentId was seen. When
 * parentId was seen the primary constructor is called; otherwise a constructor found by reflection
 * takes the mask, and that constructor is cached across calls. toJson always writes all three keys
 * in a fixed order.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductCatalogResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductCatalogResponse>() {

    /**
     * Key order here fixes the indexes selectName returns: 0 is variants, 1 is currentVariantId
     * and 2 is parentId. Reordering the keys means changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("variants", "currentVariantId", "parentId")

    private val variantsAdapter: JsonAdapter<List<ProductBaseResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ProductBaseResponse::class.java),
        emptySet(),
        "variants"
    )

    /**
     * This is a boxed Int adapter, so JSON nulls can be read. It also serves parentId, because
     * both fields have the Int? type.
     */
    private val currentVariantIdAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "currentVariantId"
    )

    /**
     * Filled on the first fromJson call that lacks parentId. Concurrent first calls may each look
     * the constructor up, and the last write stays; every lookup gives the same constructor.
     */
    @Volatile
    private var constructorCache: Constructor<ProductCatalogResponse>? = null

    override fun fromJson(reader: JsonReader): ProductCatalogResponse {

        var variants: List<ProductBaseResponse>? = null
        var currentVariantId: Int? = null
        var parentId: Int? = null
        // Starts with every bit set, and only the parentId branch clears a bit. Example:
        // {"parentId":5} ends with mask -5 (0xFFFFFFFB), while an object without parentId keeps
        // -1.
        var mask: Int = -1
        reader.beginObject()

        while (reader.hasNext()) {
            // Unknown keys give -1. A repeated key overwrites the value read earlier.
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so the name must be skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    variants = variantsAdapter.fromJson(reader)
                }
                1 -> {
                    currentVariantId = currentVariantIdAdapter.fromJson(reader)
                }
                2 -> {
                    parentId = currentVariantIdAdapter.fromJson(reader)
                    // Clear bit 2: parentId was present in the JSON
                    mask = mask and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()
        // True only when the parentId key appeared. Every value then comes from the JSON, so the
        // primary constructor can be called directly.
        if (mask == 0xFFFFFFFB.toInt()) {
            return ProductCatalogResponse(
                variants = variants,
                currentVariantId = currentVariantId,
                parentId = parentId
            )
        } else {
            // parentId was absent: use the synthetic constructor so its default value applies
            val localConstructor = constructorCache
                ?: ProductCatalogResponse::class.java.getDeclaredConstructor(
                    MutableList::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorCache = it }
            // The trailing null fills the marker parameter. The mask tells the constructor which
            // arguments to replace with their defaults.
            return localConstructor.newInstance(
                variants,
                currentVariantId,
                parentId,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ProductCatalogResponse?,
    ) {
        // This adapter does not handle null on its own; callers that need null output wrap it with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written even for null fields; how null values appear in the output is up to the
        // writer.
        writer.beginObject()
        writer.name("variants")
        variantsAdapter.toJson(writer, value_.variants)

        writer.name("currentVariantId")
        currentVariantIdAdapter.toJson(writer, value_.currentVariantId)

        writer.name("parentId")
        currentVariantIdAdapter.toJson(writer, value_.parentId)

        writer.endObject()
    }

    /**
     * The capacity of 44 equals the length of the returned text.
     */
    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(ProductCatalogResponse)") }
}
