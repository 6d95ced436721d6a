/*
 * Function object that writes the timestamp fixed at construction into a ParamsBuilder under the
 * timestamp key.
 */
package app.analytics2

import app.analytics.ParamsBuilder

class TimestampParamsInitializer(private val timestamp: Long) : (ParamsBuilder) -> Unit {

    override fun invoke(builder: ParamsBuilder) {
        builder.put("timestamp", timestamp)
    }
}
