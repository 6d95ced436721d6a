/*
 * Calls deleteExpressAddress with the token given to invoke; saveCart passes this invoke to
 * tokenManager.withToken.
 */
package app.location2

internal class DeleteExpressAddressAction(
    private val repository: LocationRepositoryImpl,
) {

    suspend operator fun invoke(token: String) =
        repository.expressAddressApi.deleteExpressAddress(token)
}
