/*
 * Applies a recipient add, change, delete, select or reset action to cartDelivery. Each branch
 * first rewrites regions through RecipientUtils and only then reads it, so its checks see the list
 * after the action. It then updates the selection or calls onTimeSelected, and shows either an
 * onErrorMessage string or an onLocationPicked CheckoutPayload.
 */
package orderform2

import app.nav.args.CheckoutPayload
import app.recipient.action.RecipientAction
import app.recipient.utils.RecipientUtils

suspend fun OrderFormViewModel.handleDataUpdates(recipientAction: RecipientAction) {
    val delivery  = cartDelivery
    when(recipientAction) {
        is RecipientAction.AddRecipient -> {
            val recipient = recipientAction.recipient
            // The new list is stored before the size check below, so adding to an empty list gives
            // size 1 and takes the select-right-away path.
            delivery.regions = (
                    RecipientUtils.addRecipient(
                            recipientRegions = delivery.regions,
                            recipient = recipient
                    )

            )
            //a single recipient gets selected right away
            with(delivery) {
                val currentRegions = regions
                if (currentRegions?.size == 1) {
                    val selection = selection
                    setSelection(selection?.copy(recipientId = recipient.id))
                    onTimeSelected(recipient)
                    onErrorMessage(R.string.select_pickup_change_delivery_hack)
                } else {
                    // With several recipients, or a null list, the payload points at the new
                    // recipient's id and leaves the selection untouched.
                    onLocationPicked(
                            CheckoutPayload(
                                    primaryId = recipient.id,
                                    secondaryId = R.string.recipient_recipient_added,
                                    options = regions)
                    )
                }
            }


        }
        is RecipientAction.ChangeRecipient -> {
            val oldRecipient = recipientAction.oldRecipient
            val newRecipient = recipientAction.newRecipient
            delivery.regions = (
                    delivery.regions?.let {
                        RecipientUtils.changeRecipient(recipientRegions = it,
                                oldRecipient = oldRecipient,
                                newRecipient = newRecipient)
                    }
            )
            //refresh the selected recipient if it was the changed one
            if (delivery.selection?.recipientId == oldRecipient.id) {
                // onTimeSelected is called again only when the edited recipient is the selected
                // one, and only after regions has been replaced.
                delivery.onTimeSelected(delivery.findSelectedCity())
            }
            delivery.onLocationPicked(
                    CheckoutPayload(
                            primaryId = delivery.selection?.recipientId,
                            secondaryId = R.string.recipient_recipient_edited,
                            options = delivery.regions)
            )
        }
        is RecipientAction.DeleteRecipient -> {
            val recipient = recipientAction.recipient
            delivery.regions = (
                    RecipientUtils.removeRecipient(recipientRegions = delivery.regions, recipient = recipient)
            )
            with(delivery) {
                val currentRegions = regions
                // An empty list clears the time selection and shows only a message. A null list
                // goes to the else branch.
                if (currentRegions?.isEmpty() == true) {
                    onTimeSelected(null)
                    onErrorMessage(R.string.recipient_recipient_deleted)

                } else {
                    // Deleting the selected recipient resets onTimeSelected, and the payload still
                    // carries the current selection id.
                    if (selection?.recipientId == recipient.id) onTimeSelected(null)
                    onLocationPicked(
                        CheckoutPayload(
                            primaryId = selection?.recipientId,
                            secondaryId = R.string.recipient_recipient_deleted,
                            options = regions
                        )
                    )
                }
            }

        }
        is RecipientAction.SelectRecipient -> {
            val recipient = recipientAction.recipient
            //can't select recipient if it is already selected
            if (delivery.selection?.recipientId == recipient.id) return else {
                delivery.setSelection(delivery.selection?.copy(recipientId = recipient.id))
                delivery.onTimeSelected(recipient)
                delivery.onErrorMessage(R.string.pick_recipient_alternative)
            }
        }
        RecipientAction.Reset -> {
            // Reset emits the list and the current id only when there is at least one recipient.
            // Null or empty regions do nothing.
            if (delivery.regions?.isNotEmpty() == true)
                delivery.onLocationPicked(
                        CheckoutPayload(
                                primaryId = delivery.selection?.recipientId,
                                options = delivery.regions
                        )
                )
        }

    }
}
