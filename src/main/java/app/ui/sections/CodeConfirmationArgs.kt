/*
 * Carries the code destination, code length and scenario types to the code confirmation screen,
 * and lets them cross a Parcel. Derived properties reshape the raw fields for readers.
 * displayAddress normalizes phone numbers, and scenarioType folds four confirmation kinds into two
 * scenarios. writeToParcel and CREATOR must keep the same field order, with enums written and read
 * back by name.
 */
package app.ui.sections

import android.os.Parcel
import android.os.Parcelable
import app.core.Validators
import ru.teldevex.petshop.network.models.type.CodeConfirmationType

class CodeConfirmationArgs(
    val codeDestinationAddress: String,
    val codeLength: Int,
    val codeDestinationType: CodeDestinationType,
    val authorizationScenarioType: ConfirmationType,
    val codeConfirmationType: CodeConfirmationType,
) : Parcelable {

    /**
     * Email addresses pass through unchanged, while phone addresses go through
     * Validators.normalizePhone. Other code sends this value to the server, not the raw field.
     */
    val displayAddress: String
        get() = when (codeDestinationType) {
            CodeDestinationType.EMAIL -> codeDestinationAddress
            CodeDestinationType.PHONE -> Validators.normalizePhone(codeDestinationAddress)
        }

    // The names CodeConfirmationViewModel reads the arguments under.
    val destinationAddress: String get() = codeDestinationAddress
    val destinationType: CodeDestinationType get() = codeDestinationType
    val confirmationType: CodeConfirmationType get() = codeConfirmationType
    /**
     * AUTH and REGISTRATION both become LOGIN_FOR_UNAUTHORIZED, and the two password kinds become
     * PASSWORD_RECOVERY. Because the when has no else branch, adding a ConfirmationType constant
     * will not compile until it is mapped here.
     */
    val scenarioType: AuthorizationScenarioType
        get() = when (authorizationScenarioType) {
            ConfirmationType.AUTH, ConfirmationType.REGISTRATION -> AuthorizationScenarioType.LOGIN_FOR_UNAUTHORIZED
            ConfirmationType.PASSWORD_RESET, ConfirmationType.PASSWORD_UPDATE -> AuthorizationScenarioType.PASSWORD_RECOVERY
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is address, length, then the three enum names. createFromParcel reads in exactly
     * this order, so reordering either side shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(codeDestinationAddress)
        dest.writeInt(codeLength)
        dest.writeString(codeDestinationType.name)
        dest.writeString(authorizationScenarioType.name)
        dest.writeString(codeConfirmationType.name)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<CodeConfirmationArgs> {

            // A missing string fails at !!, and an enum name no longer declared makes valueOf
            // throw IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel): CodeConfirmationArgs =
                CodeConfirmationArgs(
                    codeDestinationAddress = parcel.readString()!!,
                    codeLength = parcel.readInt(),
                    codeDestinationType = CodeDestinationType.valueOf(parcel.readString()!!),
                    authorizationScenarioType = ConfirmationType.valueOf(parcel.readString()!!),
                    codeConfirmationType = CodeConfirmationType.valueOf(parcel.readString()!!),
                )

            override fun newArray(size: Int): Array<CodeConfirmationArgs?> = arrayOfNulls(size)
        }
    }
}
