package app.debugpanel

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import android.view.View
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.di5.ApplicationComponentImpl
import app.lifecycle.Scopes
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import android.content.Intent
import com.jakewharton.processphoenix.ProcessPhoenix
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import ru.midabex.app.feature_debug_panel.screen.DebugPanelFragment
import ru.teldevex.petshop.App
import start.Screen
import stubs.backend.StubBackend

/** The push token Firebase would hand out (its servers are out of reach in tests). */
@Implements(FirebaseMessaging::class)
class PushToken {
    @Implementation
    fun getToken(): Task<String> = Tasks.forResult("push-token-1")
}

/**
 * The debug panel, opened by the top bar's debug button (Мои заказы's), shows the API environment the app calls; an environment picked in its menu is the
 * API_ENVIRONMENT setting a new client calls, and the session on the old server is logged out.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen: the panel's list composes only the rows it shows.
@Config(qualifiers = "w360dp-h1400dp", shadows = [PushToken::class], instrumentedPackages = ["com.google.firebase.messaging"])
class DebugPanelStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun anEnvironmentPickedInThePanelIsTheAddressTheClientCalls() {
        val controller = Screen.start(backend)
        val activity = controller.get()
        Screen.idle()
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        Screen.signUp(root, backend, "+7 (999) 555-41-45")
        val token = runBlocking { root.tokenManager().withToken { it } }

        assertTrue(Screen.tap(activity.window.decorView, "Профиль"))
        Screen.idle(10000) { "Мои заказы" in Screen.texts(activity.window.decorView) }
        assertTrue(Screen.tap(activity.window.decorView, "Мои заказы"))
        // The top bar's debug button.
        Screen.idle(10000) { "Панель отладки" in Screen.texts(activity.window.decorView) }
        assertTrue(Screen.tap(activity.window.decorView, "Панель отладки"))
        fun panel() = Screen.fragments(activity).filterIsInstance<DebugPanelFragment>().firstOrNull()?.view
        Screen.idle(10000) { panel()?.let { backend.url in Screen.texts(it) } == true }
        assertTrue(Screen.texts(panel()!!).toString(), backend.url in Screen.texts(panel()!!) && "push-token-1" in Screen.texts(panel()!!))

        // The selector's arrow opens the environments menu (a popup window of its own); picking one switches to it.
        val arrow = Screen.nodes(panel()!!).single { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
        arrow.config[SemanticsActions.OnClick].action!!.invoke()
        val picked = "https://test11.store.example/"
        Screen.idle(5000) { Screen.windows().size > 1 }
        assertTrue(Screen.windows().any { it != activity.window.decorView && Screen.tap(it, picked) })
        Screen.idle(10000) { root.apiEnvironmentRepository().getApiEnvironment() == picked && runCatching { backend.sessions.userFor(token) }.isFailure }

        assertEquals(picked, root.apiEnvironmentRepository().getApiEnvironment())
        // A client built after the switch (as after the panel's restart) calls the picked server.
        assertEquals(picked, ApplicationComponentImpl(ApplicationProvider.getApplicationContext<Application>()).retrofit().baseUrl().toString())
        assertTrue(runCatching { backend.sessions.userFor(token) }.isFailure)
        // The panel's restart: ProcessPhoenix started with the app's launch intent (Robolectric only records it).
        val started = mutableListOf<Intent>()
        Screen.idle(5000) { generateSequence { shadowOf(activity.application).nextStartedActivity }.forEach { started += it }; started.any { it.component?.className == ProcessPhoenix::class.java.name } }
        val restart = started.single { it.component?.className == ProcessPhoenix::class.java.name }
        assertEquals(activity.packageManager.getLaunchIntentForPackage(activity.packageName)!!.component, restart.getParcelableArrayListExtra<Intent>("phoenix_restart_intents")!!.single().component)
        controller.pause().stop().destroy()
    }
}
