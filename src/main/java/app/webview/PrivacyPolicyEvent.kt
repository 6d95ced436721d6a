/*
 * The two view actions of the privacy policy screen: close and retry.
 */
package app.webview

import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

sealed class PrivacyPolicyEvent : ViewAction {
    object Close : PrivacyPolicyEvent()
    object Retry : PrivacyPolicyEvent()
}
