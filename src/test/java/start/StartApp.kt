package start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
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
import org.robolectric.annotation.GraphicsMode
import ru.teldevex.roboswag.core.observables.storable.b_2
import start.Screen.all
import start.Screen.label
import start.Screen.nodes
import start.Screen.tap
import start.Screen.texts
import stubs.backend.StubBackend

/**
 * The start command (README): starts the stub backend, points the app's API_ENVIRONMENT setting at it,
 * launches the manifest's App -> SingleActivity (the launcher) under Robolectric and does the steps of
 * -Dsteps (a file, or steps separated by ';'): tap <text>, type <text>, back, wait <ms>, show, shot <file.png>.
 * After each step it prints the texts on the screen. Not a *Test: the suite does not run it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
            when (command) {
                "tap" -> check(tap(activity.window.decorView, argument)) { "nothing shows \"$argument\"" }
                "type" -> type(activity.window.decorView, argument)
                "back" -> (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
                "wait" -> idleFor(argument.toLongOrNull() ?: 500)
                "show" -> dump(activity.window.decorView, "")
                "shot" -> shot(activity.window.decorView, argument.ifEmpty { "shot.png" })
                else -> error("unknown step: $step")
            }
            idleFor(100)
            println("[screen] " + texts(activity.window.decorView).joinToString(" | "))
        }
        backend.stop()
    }

    /** Lets the app's coroutines and network calls (real threads) finish and their results reach the main thread. */
    private fun idleFor(ms: Long) {
        Screen.idle(ms)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun type(root: View, text: String) {
        (root.findFocus() as? EditText)?.let { it.setText(text); return }
        val node = nodes(root).firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true }
            ?: nodes(root).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
            ?: error("no text field")
        node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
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
