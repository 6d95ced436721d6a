package ru.midabex.app.feature_privacy_policy.screen

import app.products.args.CheckoutResult
import app.viewmodels.PrivacyPolicyFactory

/** The view model's assisted factory, backed by the component's [PrivacyPolicyFactory]. */
class PrivacyPolicyViewModelProvider(private val factory: PrivacyPolicyFactory) : PrivacyPolicyViewModel.Factory {
    override fun create(checkoutResult: CheckoutResult): PrivacyPolicyViewModel = factory.get(checkoutResult)
}
