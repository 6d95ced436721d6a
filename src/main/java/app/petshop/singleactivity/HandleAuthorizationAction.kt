/*
 * Each new client id is saved and pushed into every analytics tracker's global parameters, and a
 * non-empty id also opens the add-to-cart dialog.
 */
package app.petshop.singleactivity

import app.analytics.params.buildParams
import ru.teldevex.petshop.SingleActivity

suspend fun SingleActivity.handleAuthorizationAction() = authorizationAction.subscribe().collect { newId ->
    clientIdRepository.saveClientId(newId)
    val params =
        buildParams(ClientIdParam(newId, 1, this))
    analytics.trackers.forEach { it.updateGlobalParameters(params) }
    if (newId.isNotEmpty()) expressManager.showAddToCartDialog()
}
