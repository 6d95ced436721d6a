/*
 * Shows one saved delivery address or order recipient as a card over the orders background
 * drawable. The card has a title, two subtitle lines, an auto-order label and an edit button. Both
 * bind methods write the same five views, so whichever ran last decides what the card shows. The
 * edit callback gets back the same object that was bound.
 */
package ru.teldevex.petshop.core_ui.order

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import app.mapping.setClickAction
import app.profile.ProfileAddress
import app.profile.ProfileRecipient
import app.text.joinNotNull
import app.text.toPhone
import app.ui.view.setTextOrHide
import app.view.binding2.ArtefactBinding
import ru.teldevex.petshop.core_ui.R
import ru.teldevex.petshop.network.models.type.LegacyOrderType

class OrderArtefactView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Assigned in init only after inflation, because the binding looks up child views that exist
     * only once the layout is inflated into this view.
     */
    private val binding: ArtefactBinding

    init {
        inflate(context, R.layout.artefact, this)
        binding = ArtefactBinding.bind(this)
        background = AppCompatResources.getDrawable(context, R.drawable.orders)
    }

    fun bindAddress(address: ProfileAddress, editClickAction: (ProfileAddress) -> Unit) {
        // Empty strings become null here. They then count as missing for the street-and-house
        // check and are not passed to joinNotNull as values.
        val street = address.street.fullValue?.takeIf { it.isNotEmpty() }
        val house = address.house.fullValue?.takeIf { it.isNotEmpty() }

        // The address line is shown only when both street and house are known
        val streetAddress = if (street != null && house != null) {
            // Block and flat get the same empty-to-null treatment. For example, street "Lenina",
            // house "5", an empty block and flat "12" pass three non-null parts.
            joinNotNull(
                ", ",
                street,
                house,
                address.block?.fullValue?.takeIf { it.isNotEmpty() },
                address.flat?.fullValue?.takeIf { it.isNotEmpty() },
            )
        } else {
            null
        }

        // Entrance, floor and intercom are passed as they are, without the empty-string filtering
        // used for the street parts.
        val doorInformation = joinNotNull(
            ", ",
            address.entrance,
            address.floor,
            address.intercom,
        )

        binding.title.setTextOrHide(streetAddress)
        binding.firstSubtitle.setTextOrHide(doorInformation)
        binding.secondSubtitle.setTextOrHide(address.comment)
        // GONE rather than INVISIBLE, so the label takes no space when the order type is not AUTO.
        binding.autoOrderLabel.visibility = if (address.orderType == LegacyOrderType.AUTO) View.VISIBLE else View.GONE
        // Each call replaces the previous click action, so only the most recently bound address is
        // passed to the callback.
        binding.editButton.setClickAction { editClickAction(address) }
    }

    fun bindRecipient(recipient: ProfileRecipient, editClickAction: (ProfileRecipient) -> Unit) {
        // The first name is kept only if it is non-empty, and the last name only if it is not
        // blank. With both missing, the result is an empty string, not null.
        val fullName = listOf(recipient.firstName.takeIf { it.isNotEmpty() }, recipient.lastName?.takeIf { it.isNotBlank() })
            .filterNotNull()
            .joinToString(" ")

        binding.title.setTextOrHide(fullName)
        binding.firstSubtitle.setTextOrHide(recipient.phone.toPhone())
        binding.secondSubtitle.setTextOrHide(recipient.email)
        binding.autoOrderLabel.visibility = if (recipient.orderType == LegacyOrderType.AUTO) View.VISIBLE else View.GONE
        binding.editButton.setClickAction { editClickAction(recipient) }
    }
}
