/*
 * Loads the profile screen by publishing LoadingState, fetching the profile, then running two list
 * requests and an optional bonuses content request concurrently before publishing one
 * ContentState. Failures of the two list requests go to handleSuperError and leave that list null.
 * Failures of getProfileUseCase or the content request are not caught here and end the whole
 * scope.
 */
package app.profile.mydata

import app.bonuses2.BonusesCardInfo
import app.ui.util.buildErrorState
import app.base.viewmodel.StringResources.Companion.formatPhone
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ru.teldevex.petshop.network.models.type.ContentBlockType

/**
 * Shows LoadingState first, then replaces it with ContentState once every request below has
 * finished.
 */
internal suspend fun ProfileDataViewModel.getProfileInfo() {
    // coroutineScope waits for every async child, and an uncaught failure in one child cancels the
    // others.
    coroutineScope {
        liveData.value = ProfileState.LoadingState
        // This runs before the others because its cardInfo decides whether the bonuses content
        // request is started.
        val profileInfo = getProfileUseCase()
        val addressesAsync = async {
            // A thrown error becomes null, so the screen still reaches ContentState without this
            // section.
            kotlin.runCatching { saveProfileUseCase() }
                .getOrElse {
                    handleSuperError(it)
                    null
                }
        }
        val recipientsAsync = async {
            kotlin.runCatching { deleteProfileUseCase() }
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
        // The awaits run inside this expression, so LiveData changes only after all requests
        // finish; the third address, for example, gets pseudoId 2.
        liveData.value =
            ProfileState.ContentState(
                personalDataInfo = buildErrorState(context, profileInfo.name, profileInfo.lastName),
                bonusesCardInfo =
                    profileInfo.cardInfo?.bonuses?.let {
                        // A card is shown only when both bonuses and cardNumber are non-null;
                        // otherwise bonusesCardInfo is null.
                        val cardNumber = profileInfo.cardInfo?.cardNumber
                        if (cardNumber != null) {
                            BonusesCardInfo(
                                bonusesCount = it.toInt(),
                                cardNumber = cardNumber,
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
                        // Only the phone is reformatted with formatPhone; copy keeps the other
                        // recipient fields.
                        it.copy(phone = formatPhone(it.phone))
                    },
                bonusesGainingContent = bonusesGainingAsync?.await()?.firstOrNull()?.content,
            )
    }
}
