/*
 * Maps JSON to TaskResultResponse and back. status is required, while payload and error stay null
 * when absent or null. The error value is handed to the adapter Moshi supplies for
 * TaskErrorResponse, so the nested object follows the same rules as TaskErrorResponseJsonAdapter.
 */
package ru.teldevex.petshop.network.models.response

import ru.teldevex.petshop.network.models.type.TaskResultType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TaskResultResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TaskResultResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("status", "payload", "error")

    private val statusAdapter: JsonAdapter<TaskResultType> = moshi.adapter(TaskResultType::class.java, emptySet(), "status")
    /**
     * Built from a parameterized List<String> type so that each array element is read as a string.
     */
    private val payloadAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "payload")
    private val errorAdapter: JsonAdapter<TaskErrorResponse?> =
        moshi.adapter(TaskErrorResponse::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): TaskResultResponse {
        var status: TaskResultType? = null
        var payload: List<String>? = null
        var error: TaskErrorResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> payload = payloadAdapter.fromJson(reader)
                // A nested error object missing code or message throws inside this call. That
                // fails the whole TaskResultResponse rather than leaving error null.
                2 -> error = errorAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return TaskResultResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            payload = payload,
            error = error,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TaskResultResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        // When payload or error is null, the nullable adapters write a JSON null, which the writer
        // drops along with its name unless serializeNulls is set.
        writer.name("payload")
        payloadAdapter.toJson(writer, value_.payload)
        writer.name("error")
        errorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TaskResultResponse)"
    }
}
