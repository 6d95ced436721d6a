/*
 * A sealed set of profile screen view states, which lets a when over them be exhaustive.
 * ErrorState exposes its throwable through ErrorProvider.
 */
package app.profile.mydata

import ru.teldevex.roboswag.mvi_arch.marker.ViewState
import app.bonuses2.BonusesCardInfo
import app.profile.ProfileRecipient
import app.profile.personal.PersonalDataInfo
import app.ui.screens.ErrorProvider

/**
 * IdleState, LoadingState, ErrorState and ContentState are the only states the profile screen can be
 * in.
 */
sealed class ProfileState : ViewState {
    object IdleState : ProfileState()

    object LoadingState : ProfileState()

    data class ErrorState(override val error: Throwable) : ProfileState(), ErrorProvider

    /**
     * Each nullable field marks a section left out: a failed list request, a missing card number
     * or bonuses, or no content loaded.
     */
    data class ContentState(
        val personalDataInfo: PersonalDataInfo,
        val bonusesCardInfo: BonusesCardInfo?,
        val addresses: List<ProfileAddressState>?,
        val recipients: List<ProfileRecipient>?,
        val bonusesGainingContent: String?,
    ) : ProfileState()
}
