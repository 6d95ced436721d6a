package app.di.providers2

import app.cart5.ProductsInCartHolder
import token.MigrationFlag

/**
 * Holds only the migration flag and cart holder; no members yet.
 */
internal class LoginCleanupUseCase(
    private val loginScenarioRepository: MigrationFlag,
    private val clearCartUseCase: ProductsInCartHolder
) {

    /** After the session expired: the cart of that session is dropped and the next login runs its scenario again. */
    operator fun invoke() {
        clearCartUseCase.productsInCartRepository.clear()
        loginScenarioRepository.enabled = true
    }
}
