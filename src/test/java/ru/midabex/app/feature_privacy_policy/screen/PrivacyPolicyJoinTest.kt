/*
 * Builds the terms-page view model through PrivacyPolicyComponent on a real application component,
 * then checks three things: each kind's title and URL, that Retry emits a browser effect for the
 * shown URL, and that Close queues a step on the current router.
 */
package ru.midabex.app.feature_privacy_policy.screen

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.base.viewmodel.StringResources
import app.di5.ApplicationComponentImpl
import app.factory2.EmptyFactory
import app.privacy.component.PrivacyPolicyComponent
import app.products.args.CheckoutResult
import app.webview.PrivacyEffect
import app.webview.PrivacyPolicyEvent
import app.webview.PrivacyPolicyViewState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The terms page's view model made by its component from the root; retry opens the page in the browser, close goes back. */
@RunWith(RobolectricTestRunner::class)
class PrivacyPolicyJoinTest {

    private val root = ApplicationComponentImpl(ApplicationProvider.getApplicationContext<Application>())

    /**
     * Each call makes a new component and view model for the given kind.
     */
    private fun viewModel(kind: CheckoutResult.Kind) =
        PrivacyPolicyComponent(StringResources(), root).viewModelFactory().create(CheckoutResult(kind))

    @Test
    fun eachKindShowsItsOwnPageRetryOpensItInTheBrowserAndCloseGoesBackOnTheCurrentTab() = runBlocking {
        val bonuses = viewModel(CheckoutResult.Kind.BONUS)
        val url = "https://petshop.example/mobile/bonus_rules.html"
        assertEquals(PrivacyPolicyViewState("Правила бонусной программы", url), bonuses.stateFlow.value)
        assertEquals("Условия кешбэка", viewModel(CheckoutResult.Kind.CASHBACK).stateFlow.value.title)

        bonuses.handleAction(PrivacyPolicyEvent.Retry)
        assertEquals(PrivacyEffect.ToBrowser(url), bonuses.effectChannel.first())

        bonuses.handleAction(PrivacyPolicyEvent.Close)
        // Close counts as going back when the current router's last pending entry holds exactly
        // one EmptyFactory.
        assertTrue(root.navigationState.currentRouter().holder.pending.last().single() is EmptyFactory)
    }
}
