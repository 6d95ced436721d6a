/*
 * Wraps the compose rule in an outer rule that registers ComponentActivity with Robolectric's
 * shadow package manager before the compose rule launches that activity.
 */
package app.theme

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf

/**
 * The manifest declares only SingleActivity: the compose rule's host activity is registered with
 * the package manager before the rule launches it.
 */
class ComposeHost(
    val compose: AndroidComposeTestRule<ActivityScenarioRule<ComponentActivity>, ComponentActivity> =
        createAndroidComposeRule<ComponentActivity>()
) : TestRule {
    /**
     * The outer statement runs first, registers the activity and only then evaluates the inner
     * statement, which is the compose rule around the test body. With the order reversed, the
     * launch would come before the registration.
     */
    override fun apply(base: Statement, description: Description): Statement =
        RuleChain.outerRule { inner, _ ->
            object : Statement() {
                override fun evaluate() {
                    val app = ApplicationProvider.getApplicationContext<android.app.Application>()
                    // addActivityIfNotPresent leaves an existing entry alone, so running many
                    // tests adds the activity only once.
                    shadowOf(app.packageManager)
                        .addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
                    inner.evaluate()
                }
            }
        }.around(compose).apply(base, description)
}
