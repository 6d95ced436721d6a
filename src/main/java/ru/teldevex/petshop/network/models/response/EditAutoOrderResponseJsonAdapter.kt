/*
 * Converts the JSON of an edited auto-order to and from EditAutoOrderResponse with Moshi. The
 * constructor asks Moshi once for a delegate adapter per field type, and fromJson and toJson reuse
 * them on every call. fromJson scans the object's keys, stores each value in a local nullable
 * variable and builds the response only after the whole object is read. As a result, an explicit
 * null in a required key fails at once, while a missing required key fails at the end. toJson
 * writes the same seven keys back in a fixed order.
 */
package ru.teldevex.petshop.network.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.teldevex.petshop.network.models.type.AutoOrderStatus

/**
 * [JsonAdapter] for [EditAutoOrderResponse].
 */
class EditAutoOrderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EditAutoOrderResponse>() {

    /**
     * The key order here fixes the indices that selectName returns in fromJson ("id" is 0,
     * "paymentTypeId" is 6), so reordering or inserting names must be matched in the when
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("id", "title", "frequency", "status", "deliveryDesiredDate",
            "deliveryDesiredTimeId", "paymentTypeId"
        )

    /**
     * Also used for "paymentTypeId", since both are non-null Int values.
     */
    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "id"
        )

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title"
        )

    private val frequencyAdapter: JsonAdapter<List<FrequencyResponse>> = moshi.adapter(Types
            .newParameterizedType(List::class.java, FrequencyResponse::class.java),
            emptySet(), "frequency"
        )

    private val statusAdapter: JsonAdapter<AutoOrderStatus> = moshi.adapter(
            AutoOrderStatus::class.java, emptySet(), "status"
        )

    private val deliveryDesiredDateAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(),
                    "deliveryDesiredDate"
            )

    /**
     * Requested for the boxed Integer type so that the adapter can yield null for the nullable
     * deliveryDesiredTimeId.
     */
    private val deliveryDesiredTimeIdAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(),
                    "deliveryDesiredTimeId"
            )

    override fun fromJson(reader: JsonReader): EditAutoOrderResponse {
        var id: Int? = null
        var title: String? = null
        var frequency: List<FrequencyResponse>? = null
        var status: AutoOrderStatus? = null
        var deliveryDesiredDate: String? = null
        var deliveryDesiredTimeId: Int? = null
        var paymentTypeId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1. A repeated key overwrites its earlier value, so the last
            // occurrence wins.
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id",
                                "id", reader
                        )
                1 -> title = titleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title",
                                "title", reader
                        )
                2 -> frequency = frequencyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("frequency",
                                "frequency", reader
                        )
                3 -> status = statusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status",
                                "status", reader
                        )
                // There is no null check for either delivery field, so an explicit JSON null and
                // an absent key both leave it null.
                4 -> deliveryDesiredDate = deliveryDesiredDateAdapter.fromJson(reader)
                5 -> deliveryDesiredTimeId = deliveryDesiredTimeIdAdapter.fromJson(reader)
                6 -> paymentTypeId = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paymentTypeId",
                                "paymentTypeId", reader
                        )
                -1 -> {
                    // Both the name and its value must be consumed, or the next loop pass would
                    // read the leftover value where a key is expected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":5,"title":"A","frequency":[],"status":…,"paymentTypeId":2} with no
        // delivery keys yields both delivery fields as null. Dropping "paymentTypeId" instead
        // throws missingProperty here.
        return EditAutoOrderResponse(
                id = id
                        ?: throw Util.missingProperty("id",
                                "id", reader
                        ),
                title = title ?: throw Util.missingProperty("title",
                        "title", reader
                ),
                frequency = frequency
                        ?: throw Util.missingProperty("frequency",
                                "frequency", reader
                        ),
                status = status ?: throw Util.missingProperty("status",
                        "status", reader
                ),
                deliveryDesiredDate = deliveryDesiredDate,
                deliveryDesiredTimeId = deliveryDesiredTimeId,
                paymentTypeId = paymentTypeId
                        ?: throw Util.missingProperty("paymentTypeId",
                                "paymentTypeId", reader
                        )
        )
    }

    override fun toJson(writer: JsonWriter, value_: EditAutoOrderResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven keys are written. The nullable delivery values go to their adapters as they
        // are, so a null comes out as JSON null, subject to the writer's null handling.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("frequency")
        frequencyAdapter.toJson(writer, value_.frequency)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("deliveryDesiredDate")
        deliveryDesiredDateAdapter.toJson(writer, value_.deliveryDesiredDate)
        writer.name("deliveryDesiredTimeId")
        deliveryDesiredTimeIdAdapter.toJson(writer, value_.deliveryDesiredTimeId)
        writer.name("paymentTypeId")
        idAdapter.toJson(writer, value_.paymentTypeId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EditAutoOrderResponse)"
    }
}
