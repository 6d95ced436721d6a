package app.profile.mydata

import app.bonuses2.BonusesCardInfo
import app.ui.util.buildErrorState
import app.util.formatPhone
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ru.teldevex.petshop.network.models.type.ContentBlockType

/**
 * Shows LoadingState first, then replaces it with ProfileContent once every request below has
 * finished.
 */
internal suspend fun MyDataViewModel.getProfileInfo() {
    coroutineScope {
        liveData.value = ProfileState.LoadingState
        // Runs before the async blocks because the bonuses hint depends on cardInfo.savedUp; a
        // failure here escapes the scope with no content state set.
        val profileInfo = getProfileUseCase.getProfile()
        val addressesAsync = async {
            // A failed address or recipient load is reported through handleSuperError and becomes
            // null, so the profile still renders without that section.
            kotlin.runCatching { saveProfileUseCase.getAddresses() }
                .getOrElse {
                    handleSuperError(it)
                    null
                }
        }
        val recipientsAsync = async {
            kotlin.runCatching { deleteProfileUseCase.getRecipients() }
                .getOrElse {
                    handleSuperError(it)
                    null
                }
        }
        // The bonuses gaining hint is only loaded while nothing is saved up on the card
        val bonusesGainingAsync =
            if (profileInfo.cardInfo?.savedUp == 0) {
                async {
                    resourceProvider.getContents(
                        ContentBlockType.BONUSES_GAINING,
                    )
                }
            } else {
                null
            }
        liveData.value =
            ProfileState.ProfileContent(
                personalDataInfo = context.buildErrorState(profileInfo.name, profileInfo.lastName),
                bonusesCardInfo =
                    profileInfo.cardInfo?.bonuses?.let {
                        val cardNumber = profileInfo.cardInfo?.cardNumber
                        if (cardNumber != null) {
                            BonusesCardInfo(
                                barcodeBonuses = it.toInt(),
                                barcodeValue = cardNumber,
                            )
                        } else {
                            null
                        }
                    },
                addresses =
                    addressesAsync.await()?.mapIndexed { index, address ->
                        ProfileAddressState(index, address)
                    },
                recipients =
                    recipientsAsync.await()?.map {
                        // Phones are formatted here once so the view receives display-ready
                        // numbers.
                        it.copy(phone = it.phone.formatPhone())
                    },
                bonusesGainingContent = bonusesGainingAsync?.await()?.firstOrNull()?.content,
            )
    }
}
