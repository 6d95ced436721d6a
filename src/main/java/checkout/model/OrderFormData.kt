/*
 * Groups what the order form loads: scenarios, blockers, optional frequency types and autofill
 * data, and the cart items as network responses.
 */
package checkout.model

import ru.teldevex.petshop.network.models.response.CartItemResponse
import ru.teldevex.petshop.network.models.response.FrequencyScenarioResponse
import ru.teldevex.petshop.network.models.response.OrderAutoFillDataResponse

data class OrderFormData(
    val scenarios: List<OrderScenario>,
    val blockers: List<OrderBlocker>,
    val frequencyTypes: List<FrequencyScenarioResponse>?,
    val autoFillData: OrderAutoFillDataResponse?,
    val cartItems: List<CartItemResponse>
)
