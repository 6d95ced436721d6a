package app.bank

import ru.teldevex.roboswag.core.observables.storable.Storable

/**
 * Wraps the storable that holds the last bank used for redirection.
 */
class TelteVelRepository(
    val storable: Storable<String, String, String>
)
