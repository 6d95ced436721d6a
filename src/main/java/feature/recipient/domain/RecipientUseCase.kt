/*
 * Holds a RecipientRepository as its only member.
 */
package feature.recipient.domain

import app.recipient.RecipientRepository

class RecipientUseCase(
    val recipientRepository: RecipientRepository
) {

}
