package app.petshop.singleactivity

import app.analytics.ParamsBuilder

/**
 * The trackers' global parameter "clientId" (SingleActivity, once the client id is loaded); a merged
 * lambda in the recovered code: kind 1 and the activity are kept as they were passed.
 */
class ClientIdParam(private val clientId: String, private val kind: Int, private val target: Any?) : (ParamsBuilder) -> Unit {

    override fun invoke(params: ParamsBuilder) {
        params.putString("clientId", clientId)
    }
}
