/*
 * Loads one auto-order pattern by id, running the repository request through its token manager,
 * and maps the response into an AutoOrderPattern. A pattern with no orders is rejected with an
 * IllegalStateException, so callers get either a pattern with at least one order or an exception.
 */
package app.order.domain

import app.autoorder2.AutoOrderPattern
import autoorder.AutoOrderPatternDetails
import autoorder.AutoOrdersRepository
import mappers.toAutoOrderPattern
import ru.teldevex.petshop.network.models.response.AutoOrderPatternResponse

class GetAutoOrderPatternDetailsUseCase(
    private val autoOrdersRepository: AutoOrdersRepository,
) {
    suspend fun getPatternDetails(patternId: Int): AutoOrderPattern {
        val result: AutoOrderPatternResponse =
            autoOrdersRepository.tokenManager.execute(AutoOrderPatternDetails(repository = autoOrdersRepository, orderPatternId = patternId))

        val result2 = result.toAutoOrderPattern()

        if (result2.orders.isEmpty()) {
            throw IllegalStateException("Orders list cannot be empty")
        }

        return result2
    }
}
