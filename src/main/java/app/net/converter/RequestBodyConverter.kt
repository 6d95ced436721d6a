/*
 * Serializes a value to JSON with the given Moshi adapter and wraps the bytes as an OkHttp request
 * body for Retrofit.
 */
package app.net.converter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Converter

class RequestBodyConverter<T>(
    private val adapter: JsonAdapter<T>
) : Converter<T, RequestBody> {

    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val jsonWriter = JsonWriter.of(buffer)
        adapter.toJson(jsonWriter, value)
        // readByteString drains the buffer into an immutable byte string, so the body no longer
        // depends on the buffer.
        val content = buffer.readByteString()
        return RequestBody.create(mediaType, content)
    }

    companion object {
        /**
         * Built once in the companion and shared by every conversion.
         */
        private val mediaType: MediaType = "application/json; charset=UTF-8".toMediaType()
    }
}
