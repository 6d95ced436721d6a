/*
 * Wraps a b_2 storable so the token coroutines reach it through one holder.
 */
package app.auth.crypto

import ru.teldevex.roboswag.core.observables.storable.b_2

class EncryptedTokenStorage(val storable: b_2<String, String, String>) {

}
