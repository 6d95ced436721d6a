/*
 * Loads order scenarios and blockers from the orders repository under a token and maps the network
 * responses into checkout models. Scenarios are mapped first because the blocker filter checks
 * each allowed action against the delivery ids, payment type ids and selectable dates collected
 * from them. Blockers are also matched to the requested order type through their selected
 * autoOrder flag. The result bundles the scenarios, the kept blockers, the response's frequency
 * types and autofill data, and an empty dates list.
 */
package app.cart.usecases

import blockermapping.toBlockerModel
import dates.toDeliveryDate
import dates.DeliveryDate
import app.order.mapping2.toCarrier
import app.order.payment.GetOrderScenariosCoroutine
import app.order.payment.OrdersRepository
import ru.teldevex.petshop.network.models.type.LegacyOrderType
import ru.teldevex.petshop.network.models.response.CartItemResponse
import checkout.model.DeliveryDateScenario
import checkout.model.DeliveryScenario
import checkout.model.OrderBlocker
import checkout.model.OrderBlockerAction
import checkout.model.OrderFormData
import checkout.model.OrderScenario

class GetOrderFormDataUseCase(private val ordersRepository: OrdersRepository) {

    suspend operator fun invoke(type: LegacyOrderType): OrderFormData {
        // Passes the invoke of a new GetOrderScenariosCoroutine to withToken, which supplies the
        // token it needs.
        val response = ordersRepository.tokenManager.withToken(GetOrderScenariosCoroutine(ordersRepository)::invoke)

        val scenarios = response.scenarios.map { scenarioResponse ->
            val delivery = DeliveryScenario(
                id = scenarioResponse.delivery.id,
                group = scenarioResponse.delivery.group,
                carrier = scenarioResponse.delivery.carrier.toCarrier(),
                deliveryType = scenarioResponse.delivery.deliveryType,
                deliveryPrice = scenarioResponse.delivery.tariff?.price,
            )

            // A null deliveryDates list stays null rather than empty, and a day without a date
            // gets a null date.
            val deliveryDates = run {
                scenarioResponse.deliveryDates?.map { day ->
                    DeliveryDateScenario(
                        date = day.date?.let { DeliveryDate(it.toDeliveryDate()) },
                        timeIntervals = day.timeIntervals
                    )
                }
            }

            // A null interval stays null, unlike a list that is present but empty.
            val deliveryDatesInterval = run {
                scenarioResponse.deliveryDatesInterval?.map { day ->
                    DeliveryDate(day.toDeliveryDate())
                }
            }

            val item = OrderScenario(
                id = scenarioResponse.id,
                delivery = delivery,
                deliveryDates = deliveryDates,
                deliveryDatesInterval = deliveryDatesInterval,
                paymentType = scenarioResponse.paymentType,
                notificationType = scenarioResponse.notificationType,
                availableContactless = scenarioResponse.availableContactless,
            )

            item
        }

        val blockers = response.blockers.map { blockerResponse ->
            val blockerAction = blockerResponse.actions

            // Missing reset flags become false; the date may stay null, meaning no date
            // constraint.
            val action = OrderBlockerAction(
                blockerAction.deliveryId,
                blockerAction.paymentTypeId,
                blockerAction.date?.let { DeliveryDate(it.toDeliveryDate()) },
                blockerAction.contactlessDelivery,
                blockerAction.deliveryDateNeedReset ?: false,
                blockerAction.paymentMethodNeedReset ?: false,
                blockerAction.deliveryTypeNeedReset ?: false,
                blockerAction.allowed
            )

            OrderBlocker(
                blockerResponse.selected.toBlockerModel(),
                blockerResponse.blocked.toBlockerModel(),
                blockerResponse.description,
                blockerResponse.title,
                action
            )
        }

        // Always empty; it only fills the last OrderFormData argument.
        val datesScenarios = emptyList<CartItemResponse>()

        val deliveriesScenarios = scenarios.map { it.delivery.id }
        val paymentTypesScenarios = scenarios.map { it.paymentType.id }
        // Scenarios with null deliveryDates add nothing; the collected dates may include nulls.
        val deliveryDatesCanBeSelected = buildList {
            scenarios.forEach { addAll(it.deliveryDates.orEmpty()) }
        }.map { it.date }

        // Keeps blockers whose action fits the available scenarios and that match the order type
        val filteredBlockers = blockers.filter { blocker ->
            val action = blocker.actions
            // Only allowed actions are checked against the scenarios, and a null field sets no
            // constraint. Example: deliveryId 5 with scenario delivery ids [3, 4] drops the
            // blocker.
            if (action.allowed) {
                val deliveryAllowed = action.deliveryId == null || action.deliveryId in deliveriesScenarios

                if (!deliveryAllowed) {
                    return@filter false
                }

                val paymentTypeAllowed = action.paymentTypeId == null || action.paymentTypeId in paymentTypesScenarios

                if (!paymentTypeAllowed) {
                    return@filter false
                }

                val dateAllowed = action.date == null ||
                    action.date in deliveryDatesCanBeSelected

                if (!dateAllowed) {
                    return@filter false
                }
            }

            val blockerType = blocker.selected.autoOrder
            // A null autoOrder fits both types: DEFAULT rejects only true, AUTO rejects only
            // false.
            val isBlockerTypeAllowed = when (type) {
                LegacyOrderType.DEFAULT -> blockerType != true
                LegacyOrderType.AUTO -> blockerType != false
            }

            if (!isBlockerTypeAllowed) return@filter false

            true
        }

        return OrderFormData(
            scenarios,
            filteredBlockers,
            response.frequencyTypes,
            response.autoFillData,
            datesScenarios
        )
    }
}
