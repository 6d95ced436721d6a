package ru.midabex.app.feature_catalog.main.screen

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.Scopes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.Screen
import androidx.core.os.BundleCompat
import app.autoorder.viewmodel.AutoOrderNavArgs
import app.pickup.PickupBottomSheet
import autoorder.placeCourierOrder
import autoorder.placePickupOrder
import ru.midabex.app.feature_order.auto_order.screen.AutoOrderFragment
import ru.teldevex.petshop.network.models.response.FrequencyResponse
import ru.teldevex.petshop.network.models.type.FrequencyType
import stubs.backend.PickupRoutes
import stubs.backend.int
import ru.midabex.app.feature_products.compose.screen.ProductsFragment
import ru.teldevex.petshop.App
import start.Screen.all
import start.Screen.fragments
import start.Screen.texts
import start.Screen.views
import stubs.backend.StubBackend
import stubs.backend.json

/** The catalog home and catalog by category from the app's start on the stub backend: the catalog home's category grid, a category's subcategories, a banner's products, an order slide's card (status, date), tracking number (its page), courier's phone, pickup point and auto-order; a new sign-in loads the home again. */
// Native graphics: the window is drawn, so Compose lays out what changes after the first frame (as on a phone).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class CatalogHomeStartTest {

    private val backend = StubBackend().start()

    init { Screen.prepare(pauseFrames = false) }

    @After
    fun stop() = backend.stop()

    /** The texts of the Compose nodes tagged [tag] in the window. */
    private fun tagged(root: View, tag: String): List<String> = views(root).filterIsInstance<ViewRootForTest>()
        .flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
        .filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        .map { node -> node.all().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }.joinToString() }

    /** Lets the app run (the main thread, network answers, a drawn frame) until nodes tagged [tag] show. */
    private fun awaitTagged(window: View, tag: String): List<String> {
        await(window) { tagged(window, tag).isNotEmpty() }
        return tagged(window, tag)
    }

    /** Lets the app run (the main thread, network answers, a drawn frame) until [done]. */
    private fun await(window: View, done: () -> Boolean) {
        repeat(300) {
            if (done()) return
            // Compose's global snapshot manager starts once per process, on the first test's main-thread dispatcher: later
            // tests send the state changes' apply notifications themselves.
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            // A frame is drawn, as the phone's screen does: Compose lays out what changed when it draws.
            window.draw(Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)))
            Thread.sleep(20)
        }
    }

    /** The Compose node showing [text] that takes a tap. */
    private fun tappable(window: View, text: String) = views(window).filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
        .first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text && it.config.getOrNull(SemanticsActions.OnClick) != null }

    /**
     * The app starts on the Catalog tab, whose home shows the server's top categories in its grid; a tapped
     * category opens its screen in the Catalog tab, which lists the category's subcategories. (One app start: Compose's
     * process-wide state serves the first activity of a test class best.)
     */
    @Test
    fun theCatalogTabShowsTheServersCategoriesAndATappedOneItsSubcategories() {
        // Signed in before the start: the slider (its banners) is the signed-in user's.
        val root = Scopes.appComponent(ApplicationProvider.getApplicationContext<App>())
        root.apiEnvironmentRepository().setApiEnvironment(backend.url)
        Screen.signUp(root, backend, "+7 (999) 111-22-44")
        val controller = Screen.start(backend)
        val window = controller.get().window.decorView
        assertEquals(backend.data.categories.filter { it.parentId == null }.map { it.name }, awaitTagged(window, "category_item"))
        assertTrue("Категории" in texts(window))

        views(window).filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
            .first { it.config.getOrNull(SemanticsProperties.TestTag) == "category_item" && it.all().any { n -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Кошки" } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(backend.data.categories.filter { it.parentId == 1 }.map { it.name }, awaitTagged(window, "title_item"))

        // The home's slider: back on the home, the category banner "Собаки" (data.json: category 2) opens the list of that category's products.
        controller.get().onBackPressedDispatcher.onBackPressed()
        await(window) { tagged(window, "title_item").isEmpty() && tagged(window, "category_item").isNotEmpty() }
        tappable(window, "Собаки").config[SemanticsActions.OnClick].action!!.invoke()
        fun rows() = fragments(controller.get()).filterIsInstance<ProductsFragment>().singleOrNull()?.view?.let { texts(it).filter { t -> t.endsWith("₽") } }.orEmpty()
        await(window) { rows().isNotEmpty() }
        val dogs = backend.data.subtree(2).let { c -> backend.data.products.filter { it.categoryId in c }.map { it.title } }
        assertTrue(rows().toString(), rows().map { it.substringBeforeLast(" ").substringBeforeLast(" ") }.all { it in dogs })
        // The brand banner "Royal Canin" (entity 1) opens its brand's products (the brand chosen in the list's filters).
        controller.get().onBackPressedDispatcher.onBackPressed()
        await(window) { rows().isEmpty() && tagged(window, "category_item").isNotEmpty() }
        tappable(window, "Royal Canin").config[SemanticsActions.OnClick].action!!.invoke()
        await(window) { rows().isNotEmpty() }
        val brand = backend.data.products.filter { it.brand.id == 1 }.map { it.title }
        assertTrue(rows().toString(), rows().map { it.substringBeforeLast(" ").substringBeforeLast(" ") }.all { it in brand })

        // The home's order slides: a pickup order with auto-order on takes the banners' place when the home shows again; its point
        // opens the pickup sheet, its card the auto-order's details (the pattern's).
        placePickupOrder(root, frequency = listOf(FrequencyResponse(FrequencyType.DAY_WEEK, 3), FrequencyResponse(FrequencyType.PERIOD_WEEK, 2)))
        val order = backend.sessions.users.single { it.phone != null }.orders.single()
        // A courier order on its way (the shop sets its status and courier): its slide shows the courier's phone.
        placeCourierOrder(root)
        backend.sessions.users.single { it.phone != null }.orders.last().apply { this["status"] = "delivering"; this["courier"] = json("name" to "Иван", "phone" to "+79990001122") }
        val point = PickupRoutes.points(backend.data).first { it.id == order.int("terminalId") }.title
        // The shop hands the order to its carrier: the slide shows the tracking number, a tap copies it.
        val tracking = "TR-" + order.int("id")
        order["trackingNumber"] = tracking
        controller.get().onBackPressedDispatcher.onBackPressed()
        await(window) { Screen.texts(window).contains(point) }
        tappable(window, tracking).config[SemanticsActions.OnClick].action!!.invoke()
        val clipboard = ApplicationProvider.getApplicationContext<App>().getSystemService(android.content.ClipboardManager::class.java)
        await(window) { clipboard.primaryClip?.getItemAt(0)?.text?.toString() == tracking }
        assertEquals(tracking, clipboard.primaryClip?.getItemAt(0)?.text?.toString())
        // The carrier's tracking page (the stub gives the order's carrier a url once it has a tracking number) opens on the tab; back.
        await(window) { fragments(controller.get()).any { it is app.transport.TransportCompanyFragment } }
        controller.get().onBackPressedDispatcher.onBackPressed()
        await(window) { Screen.texts(window).contains(point) }
        tappable(window, "Иван, +79990001122").config[SemanticsActions.OnClick].action!!.invoke()
        val started = mutableListOf<String?>()
        await(window) { generateSequence { shadowOf(controller.get()).nextStartedActivity }.forEach { started += it.dataString }; "tel:+79990001122" in started }
        assertTrue("tel:+79990001122" in started)
        tappable(window, point).config[SemanticsActions.OnClick].action!!.invoke()
        await(window) { fragments(controller.get()).any { it is PickupBottomSheet } }
        assertTrue(fragments(controller.get()).any { it is PickupBottomSheet })
        fragments(controller.get()).filterIsInstance<PickupBottomSheet>().single().dismissNow()
        // The order's card (app.common.ui.OrderCard): its auto-order and status chips and its pickup day; a tap opens the order.
        val card = views(window).filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.unmergedRootSemanticsNode.all() }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.all().any { n -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Автозаказ" } }
        val cardTexts = card.all().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
        assertTrue(cardTexts.toString(), "Создан" in cardTexts && cardTexts.any { it.startsWith("Ожидается ") || it == "Сегодня" || it == "Завтра" })
        card.config[SemanticsActions.OnClick].action!!.invoke()
        fun details() = fragments(controller.get()).filterIsInstance<AutoOrderFragment>().singleOrNull()
            ?.let { BundleCompat.getParcelable(it.requireArguments(), "ARGUMENTS_KEY", AutoOrderNavArgs::class.java) }
        await(window) { details() != null && "Остановить автозаказ" in Screen.texts(window) }
        assertEquals(order.int("autoOrderPatternId"), details()?.autoOrderPatternId)
        // The home for a new user: one signing in while the home shows gets it loaded again, with their slider (no orders: the banners).
        controller.get().onBackPressedDispatcher.onBackPressed()
        await(window) { Screen.texts(window).contains(point) }
        Screen.idle(2000) // the home's own refresh on its start ends first
        Screen.signUp(root, backend, "+7 (999) 111-22-55")
        await(window) { point !in Screen.texts(window) && "Royal Canin" in Screen.texts(window) }
        assertTrue(Screen.texts(window).toString(), point !in Screen.texts(window) && "Royal Canin" in Screen.texts(window))
        controller.pause().stop().destroy()
    }
}
