package ru.teldevex.petshop.network.models.request

import ru.teldevex.petshop.network.models.response.FrequencyResponse
import ru.teldevex.petshop.network.models.type.AutoOrderStatus
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class EditAutoOrderBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EditAutoOrderBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status",
        "paymentTypeId", "deliveryDesiredDate", "deliveryDesiredTimeId", "frequency")

    private val statusAdapter: JsonAdapter<AutoOrderStatus> =
        moshi.adapter(AutoOrderStatus::class.java, emptySet(), "status")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "paymentTypeId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "deliveryDesiredDate")

    private val nullableFrequencyListAdapter: JsonAdapter<List<FrequencyResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FrequencyResponse::class.java), emptySet(), "frequency")

    @Volatile
    private var constructorRef: Constructor<EditAutoOrderBody>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "EditAutoOrderBody" + ")"

    override fun fromJson(reader: JsonReader): EditAutoOrderBody {
        var status: AutoOrderStatus? = null
        var paymentTypeId: Int? = null
        var deliveryDesiredDate: String? = null
        var deliveryDesiredTimeId: Int? = null
        var frequency: List<FrequencyResponse>? = null
        // Bits 1 to 4 stay set for each defaulted parameter whose key was absent; a bit is cleared
        // once its key is read, even if the value read is null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped with their values so that new server fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // status has no bit in the mask because it has no default, so a JSON null here
                    // fails at once rather than being treated as absent.
                    status = statusAdapter.fromJson(reader) ?: throw unexpectedNull("status",
                        "status", reader)
                }

                1 -> {
                    paymentTypeId = nullableIntAdapter.fromJson(reader)

                    // Clearing bit 1 makes an explicit null override the constructor default for
                    // paymentTypeId instead of falling back to it.
                    mask = mask and (1 shl 1).inv()
                }

                2 -> {
                    deliveryDesiredDate = nullableStringAdapter.fromJson(reader)

                    mask = mask and (1 shl 2).inv()
                }

                3 -> {
                    deliveryDesiredTimeId = nullableIntAdapter.fromJson(reader)

                    mask = mask and (1 shl 3).inv()
                }

                4 -> {
                    frequency = nullableFrequencyListAdapter.fromJson(reader)

                    mask = mask and (1 shl 4).inv()
                }
            }
        }
        reader.endObject()
        // -31 has only bits 1 to 4 clear (0b...11100001), meaning all four defaulted parameters
        // were present in the JSON, so the plain constructor can be called without the defaults
        // machinery.
        return if (mask == -31) {
            // All parameters with defaults are set, invoke the constructor directly
            EditAutoOrderBody(
                status = status ?: throw missingProperty("status", "status", reader),
                paymentTypeId = paymentTypeId,
                deliveryDesiredDate = deliveryDesiredDate,
                deliveryDesiredTimeId = deliveryDesiredTimeId,
                frequency = frequency
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<EditAutoOrderBody> =
                this.constructorRef ?: EditAutoOrderBody::class.java.getDeclaredConstructor(
                    AutoOrderStatus::class.java, Int::class.javaObjectType, String::class.java,
                    Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // The looked-up constructor is cached in a volatile field; two threads may
                    // both look it up, but they store the same constructor, so the race is
                    // harmless.
                    this.constructorRef = it
                }
            // The mask tells the synthetic constructor which arguments to replace with their
            // defaults; the trailing null fills the marker parameter that keeps this signature
            // from clashing with a user-declared one.
            localConstructor.newInstance(
                status ?: throw missingProperty("status", "status", reader),
                paymentTypeId,
                deliveryDesiredDate,
                deliveryDesiredTimeId,
                frequency,
                mask,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: EditAutoOrderBody?) {
        if (value == null) {
            // Only a non-null value can be written; a null body must go through a nullSafe()
            // wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)

        writer.name("paymentTypeId")
        nullableIntAdapter.toJson(writer, value.paymentTypeId)

        writer.name("deliveryDesiredDate")
        nullableStringAdapter.toJson(writer, value.deliveryDesiredDate)

        writer.name("deliveryDesiredTimeId")
        nullableIntAdapter.toJson(writer, value.deliveryDesiredTimeId)

        writer.name("frequency")
        // Null nullable fields are still written by name; whether they show up as JSON null or are
        // left out depends on the writer's serializeNulls setting.
        nullableFrequencyListAdapter.toJson(writer, value.frequency)

        writer.endObject()
    }
}
