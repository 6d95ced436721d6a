package start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.storage.ApiEnvironmentProvider
import app.storage.ApplicationPrefsProvider
import app.storage.AutoOrderHintModule
import dagger.internal.Provider
import environment.ApiEnvironmentRepository
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.teldevex.roboswag.core.observables.storable.b_2
import start.Screen.all
import start.Screen.label
import start.Screen.nodes
import start.Screen.tap
import start.Screen.texts
import start.Screen.views
import stubs.backend.StubBackend

/**
 * The start command (README): starts the stub backend, points the app's API_ENVIRONMENT setting at it,
 * launches the manifest's App -> SingleActivity (the launcher) under Robolectric and does the steps of
 * -Dsteps (a file, or steps separated by ';'): tap <text> (=<text>: that whole text), type <text>, ime, code, account <phone>, status <code>, pay, back, wait <ms>, scroll, show, shot <file.png>,
 * on the top window (a dialog or sheet over the activity). After each step it prints the texts of every shown window.
 * Not a *Test: the suite does not run it. The screen is the start tests' one.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1400dp", shadows = [app.debugpanel.PushToken::class], instrumentedPackages = ["com.google.firebase.messaging"])
class StartApp {

    @Test
    @Suppress("UNCHECKED_CAST")
    fun start() {
        val backend = StubBackend().start()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val prefs = ApplicationPrefsProvider(AutoOrderHintModule(), Provider { context }).get() as SharedPreferences
        ApiEnvironmentRepository(ApiEnvironmentProvider(AutoOrderHintModule(), Provider { prefs }).get() as b_2<String, String, String>)
            .setApiEnvironment(backend.url)
        println("[start] stub backend at ${backend.url}; app: ${context.javaClass.name}")
        // An exception on a background thread is printed (App's crash reporter would end the process without a word).
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> println("[crash] ${thread.name}: ${error.stackTraceToString()}") }
        // Frames come only as the clock moves (idleFor): a shimmer that animates for ever would keep idle() busy.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        val activityClass = Class.forName("ru.teldevex.petshop.SingleActivity") as Class<Activity>
        val intent = Intent(Intent.ACTION_MAIN).setClass(context, activityClass)
        System.getProperty("link")?.let { intent.setAction(Intent.ACTION_VIEW).setData(android.net.Uri.parse(it)) }
        // -Dpush=key=value,key=value: the data of a tapped push (push_id, pushType, brandName, brandIds, productId).
        System.getProperty("push")?.split(',')?.map { it.split('=', limit = 2) }?.forEach { intent.putExtra(it[0], it.getOrElse(1) { "" }) }
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        val steps = System.getProperty("steps").orEmpty().let { if (File(it).isFile) File(it).readLines() else it.split(';') }
        (listOf("wait 500") + steps.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }).forEach { step ->
            println("[step] $step")
            val (command, argument) = step.split(' ', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            val windows = Screen.windows().filter { it.isShown }
            val top = windows.last()
            when (command) {
                // (a View's performClick is false where only a check listener takes the click: a chip)
                // "tap =<text>": the node whose whole text it is (a dialog's "Удалить" under its title "Удалить автозаказ?").
                "tap" -> argument.removePrefix("=").let { text -> val exact = text != argument
                    tap(windows.lastOrNull { w -> texts(w).any { if (exact) it == text else text in it } } ?: error("nothing shows \"$text\""), text, exact) }
                "type" -> type(top, argument)
                "ime" -> ime(top)
                // The code the stub backend "sent" last (its log), typed as a phone fills it in from the SMS.
                "code" -> type(top, synchronized(backend.log) { backend.log.last { "Код подтверждения" in it } }.substringAfterLast(": "))
                "back" -> if (top == activity.window.decorView) (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
                    else listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { top.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
                "wait" -> idleFor(argument.toLongOrNull() ?: 500)
                // The shop's side moves the signed-in user's last order on (status completed, canceled, ...).
                "status" -> backend.sessions.users.last { it.phone != null }.orders.last()["status"] = argument
                // The bank's card form of the signed-in user's last order is sent (the bank page's "Оплатить"): the order is paid.
                "pay" -> java.net.URL("${backend.url}bank/form/${backend.sessions.users.last { it.phone != null }.orders.last()["id"]}/success/").readText()
                // A customer who signed up on another phone and keeps an express address (a returning user's sign-in).
                "account" -> Screen.account(app.lifecycle.Scopes.appComponent(context as ru.teldevex.petshop.App), backend, argument)
                // A swipe to the end of the top window's list (rows past the screen's bottom are not laid out).
                "scroll" -> views(top).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first().let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
                "show" -> dump(top, "")
                "shot" -> shot(top, argument.ifEmpty { "shot.png" })
                else -> error("unknown step: $step")
            }
            idleFor(100)
            Screen.windows().filter { it.isShown }.forEachIndexed { i, window -> println("[screen] ${mark(i, window)}" + texts(window).joinToString(" | ")) }
            // An activity the app started (a map app's geo: link, the dialer): Robolectric records it instead of starting it.
            generateSequence { shadowOf(context as android.app.Application).nextStartedActivity }.forEach { println("[screen] [intent] ${it.action} ${it.data}") }
        }
        backend.stop()
    }

    /** Lets the app's coroutines and network calls (real threads) finish and their results reach the main thread. */
    private fun idleFor(ms: Long) {
        Screen.idle(ms)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The activity's window is the first; a window above it is a sheet (a BottomSheetBehavior's or Compose's sheet) or a dialog. */
    private fun mark(index: Int, window: View) = if (index == 0) "" else if (views(window).any { "BottomSheet" in it.javaClass.name +
        (it.layoutParams as? androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams)?.behavior?.javaClass?.name }) "[sheet] " else "[dialog] "

    /** Types into the focused field (an EditText or a Compose text field), else into the window's first one. */
    private fun type(root: View, text: String) = field(root, SemanticsActions.SetText, { it.requestFocus(); it.setText(text) }) { it.invoke(AnnotatedString(text)) }

    /** The keyboard's action key (search, done, next) on the focused field, else on the window's first one. */
    private fun ime(root: View) = field(root, SemanticsActions.OnImeAction, { it.onEditorAction(it.imeOptions and EditorInfo.IME_MASK_ACTION) }) { it.invoke() }

    private fun <T : Function<Boolean>> field(root: View, key: SemanticsPropertyKey<AccessibilityAction<T>>, view: (EditText) -> Unit, node: (T) -> Unit) {
        val focused = root.findFocus() as? EditText
        val nodes = nodes(root).filter { it.config.getOrNull(key) != null }
        val n = nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } ?: nodes.firstOrNull()?.takeIf { focused == null }
        if (n != null) node(n.config[key].action!!)
        else view(focused ?: views(root).firstOrNull { it is EditText } as? EditText ?: error("no text field"))
    }

    private fun dump(view: View, indent: String) {
        if (!view.isShown) return
        println("$indent${view.javaClass.simpleName}${view.label()?.let { " \"$it\"" } ?: ""}")
        (view as? ViewRootForTest)?.semanticsOwner?.rootSemanticsNode?.all()
            ?.forEach { node -> node.label()?.let { println("$indent  [compose] \"$it\"") } }
        (view as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { dump(g.getChildAt(it), "$indent  ") } }
    }

    private fun shot(root: View, file: String) {
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(file).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[shot] ${File(file).absolutePath}")
    }
}
