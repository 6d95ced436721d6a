package app.petshop.singleactivity

import app.feature.emailsignin.SignInCallback
import ru.teldevex.petshop.SingleActivity

suspend fun SingleActivity.handleAuthorizationAction() = authorizationAction.subscribe().collect { newId ->
    clientIdRepository.saveClientId(newId)
    val params =
        SignInCallback(
            kind = newId,
            context = this
        ).globalParameters()
    analytics.trackers.forEach { it.updateGlobalParameters(params) }
    // The express step only runs for a non-empty id; an empty id still saves and updates trackers.
    if (newId.isNotEmpty()) expressManager.showAddToCartDialog()
}
