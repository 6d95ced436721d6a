package tabcontainer

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import app.profile.mydata.MyDataFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.teldevex.petshop.App
import start.Screen
import start.Screen.idle
import start.Screen.nodes
import start.Screen.tap
import start.Screen.texts
import stubs.backend.StubBackend

/**
 * Back acts on the shown tab only. With the search open on the Catalog tab, back on the Profile tab closes My data, then
 * (on its root) leaves the tab for the Catalog tab, whose search is still open: the hidden search's back handler takes no press.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class HiddenTabBackStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare() }

    @After
    fun stop() = backend.stop()

    @Test
    fun backOnTheProfileTabLeavesTheCatalogsSearchOpen() {
        val controller = Screen.start(backend)
        Screen.signUp(Scopes.appComponent(ApplicationProvider.getApplicationContext<App>()), backend, "+7 (999) 555-51-45")
        val window = controller.get().window.decorView
        fun back() = controller.get().onBackPressedDispatcher.onBackPressed()
        idle(1000)
        assertTrue(tap(window, "Поиск товаров"))
        idle(5000) { nodes(window).any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        nodes(window).first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString("наполнитель"))
        idle(2000)
        assertTrue(tap(window, "Профиль"))
        idle(10000) { "Мои данные" in texts(window) }
        assertTrue(tap(window, "Мои данные"))
        fun myData() = Screen.fragments(controller.get()).any { it is MyDataFragment }
        idle(10000) { myData() }
        back()
        idle(5000) { !myData() && "Мои данные" in texts(window) }
        assertTrue(texts(window).toString(), !myData() && "Мои данные" in texts(window))
        back()
        idle(5000) { "наполнитель" in texts(window) }
        assertTrue(texts(window).toString(), "наполнитель" in texts(window))
        controller.pause().stop().destroy()
    }
}
