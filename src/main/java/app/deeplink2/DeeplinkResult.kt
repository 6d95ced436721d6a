package app.deeplink2

import ru.teldevex.petshop.network.models.response.ParameterBagResponse

/** What the server's link parsing gives: the link's type, the product and the brand (DeeplinkApi.parseDeeplink). */
typealias DeeplinkResult = ParameterBagResponse
