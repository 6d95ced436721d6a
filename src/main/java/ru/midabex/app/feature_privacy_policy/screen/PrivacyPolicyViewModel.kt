/*
 * Backs the privacy-policy screen. It derives a title and URL from the CheckoutResult kind once at
 * construction and stores them as view state. Close calls the injected coordinator, and Retry
 * emits a ToBrowser effect carrying the stored URL. Dagger builds instances through the assisted
 * Factory, which supplies the CheckoutResult at runtime.
 */
package ru.midabex.app.feature_privacy_policy.screen

import app.products.args.CheckoutResult
import privacypolicy.Callback
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.screen.ScreenDependencies
import app.webview.PrivacyPolicyEvent as PrivacyPolicyViewAction
import app.webview.PrivacyEffect as PrivacyPolicyViewEvent
import app.webview.PrivacyPolicyViewState
import app.placemark.ContextStringProvider as ResourceProvider
import ru.midabex.app.feature_privacy_policy.R
import app.base.viewmodel.BaseViewModel

class PrivacyPolicyViewModel @AssistedInject constructor(
    @Assisted args: CheckoutResult,
    dependencies: ScreenDependencies,
    private val coordinator: Callback,
    resources: ResourceProvider,
) : BaseViewModel<base.EmptyNavArgs, PrivacyPolicyViewAction, PrivacyPolicyViewState, PrivacyPolicyViewEvent>(
    PrivacyPolicyViewState(),
    dependencies,
) {
    /**
     * This replaces the empty initial PrivacyPolicyViewState before any action is handled. For
     * example, kind SALE yields privacy_policy_title_default_sale and
     * privacy_policy_url_default_sale. Both when expressions must cover every Kind, so adding a
     * kind fails to compile until each is updated.
     */
    init {
        currentState.run {
            val title = when (args.kind) {
                CheckoutResult.Kind.BONUS -> resources.getString(ru.midabex.app.shared.ui.R.string.privacy_policy_title_default_bonuses)
                CheckoutResult.Kind.SALE -> resources.getString(ru.midabex.app.shared.ui.R.string.privacy_policy_title_default_sale)
                CheckoutResult.Kind.CASHBACK -> resources.getString(ru.midabex.app.shared.ui.R.string.privacy_policy_title_default_cashback)
                CheckoutResult.Kind.REFUND -> resources.getString(ru.midabex.app.shared.ui.R.string.privacy_policy_title_default_refund)
            }
            val url = when (args.kind) {
                CheckoutResult.Kind.BONUS -> resources.getString(R.string.privacy_policy_url_default_bonuses)
                CheckoutResult.Kind.SALE -> resources.getString(R.string.privacy_policy_url_default_sale)
                CheckoutResult.Kind.CASHBACK -> resources.getString(ru.midabex.app.shared.ui.R.string.privacy_policy_url_default_cashback)
                CheckoutResult.Kind.REFUND -> resources.getString(R.string.privacy_policy_url_default_refund)
            }

            currentState = PrivacyPolicyViewState(title = title, url = url)
        }
    }

    /**
     * Retry depends on the url set in init. With kind REFUND, it emits ToBrowser with the
     * privacy_policy_url_default_refund string.
     */
    override fun handleAction(action: PrivacyPolicyViewAction) {
        when (action) {
            PrivacyPolicyViewAction.Close -> coordinator.execute()
            PrivacyPolicyViewAction.Retry -> sendEffect(PrivacyPolicyViewEvent.ToBrowser(currentState.url))
        }
    }

    /**
     * Dagger generates this. The fragment's factory lambda calls create(args) so the
     * CheckoutResult reaches the assisted constructor parameter.
     */
    @AssistedFactory
    interface Factory {

        fun create(
            checkoutResult: CheckoutResult,
        ): PrivacyPolicyViewModel
    }
}
