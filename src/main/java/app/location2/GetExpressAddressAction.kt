/*
 * Parses the string from expressAddressStorable.a() into ExpressAddressInfo with the repository's
 * Moshi, yielding null when a() returns null.
 */
package app.location2

import ru.teldevex.petshop.network.models.location.ExpressAddressInfo

internal class GetExpressAddressAction(
    private val repository: LocationRepositoryImpl,
) {

    suspend operator fun invoke(): ExpressAddressInfo? =
        repository.expressAddressStorable.a()?.let {
            repository.moshi.adapter(ExpressAddressInfo::class.java).fromJson(it)
        }
}
