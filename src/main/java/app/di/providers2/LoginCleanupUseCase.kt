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
}
