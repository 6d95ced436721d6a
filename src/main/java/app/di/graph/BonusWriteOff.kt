/*
 * Writes off a bonus amount, fixed at construction, against whichever cart id the call receives.
 */
package app.di.graph

import ru.teldevex.petshop.network.models.request.WriteOffBonusesBody

internal class BonusWriteOff(private val repository: CartRepository, private val bonuses: Int) {

    suspend operator fun invoke(
        cartId: String,
    ) = repository.cartApi.writeOffBonuses(cartId, WriteOffBonusesBody(bonuses))
}
