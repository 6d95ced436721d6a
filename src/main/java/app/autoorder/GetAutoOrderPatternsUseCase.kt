/*
 * Loads auto-order patterns from the repository and maps each response to a domain pattern. It
 * validates the result, then publishes the list into the shared filter state's items before
 * returning it.
 */
package app.autoorder

import app.autoorder2.AutoOrderPattern
import app.di.provider.FilterState
import autoorder.AutoOrdersRepository
import mappers.toAutoOrderPattern
import ru.teldevex.petshop.network.models.response.AutoOrderPatternResponse

class GetAutoOrderPatternsUseCase(
    private val repository: AutoOrdersRepository,
    private val stateHolder: FilterState
) {
    suspend operator fun invoke(): List<AutoOrderPattern> {
        return repository
            .getAutoOrderPatterns()
            .map(AutoOrderPatternResponse::toAutoOrderPattern)
            .also {
                // check throws IllegalStateException if any pattern has no orders, so the state is
                // left untouched in that case; an empty pattern list passes.
                check(
                    it.all { pattern -> pattern.orders.isNotEmpty() }
                ) { "Orders list cannot be empty" }
            }.also { stateHolder.items.value = it }
    }
}
