package start

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.di5.ApplicationComponentImpl
import app.lifecycle.OwnerResolver
import app.lifecycle.Scopes
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.teldevex.petshop.App
import ru.teldevex.petshop.SingleActivity
import ru.teldevex.petshop.network.models.request.AddAddressBody
import ru.teldevex.petshop.network.models.request.ExpressAddressSelectionBody
import ru.teldevex.petshop.network.models.request.PhoneForCodeConfirmationBody
import ru.teldevex.petshop.network.models.request.PhoneWithCodeBody
import stubs.backend.StubBackend

/** What StartApp and the start tests share: starting the app on the stub backend, letting it run, reading and tapping the screen. */
@Suppress("OPT_IN_USAGE", "OPT_IN_USAGE_ERROR")
object Screen {

    /**
     * The store is one per process: the roots that earlier Apps left there go, so this App binds its own.
     * [pauseFrames]: frames come only as the clock moves (the catalog's shimmer animates for ever and would keep idle() busy).
     */
    fun prepare(pauseFrames: Boolean = true) {
        OwnerResolver.map.keys.toList().forEach(OwnerResolver.evictor::evict)
        // That drops this App's root too: App.dependencies (what getComponentDependencies() finds) is filled again from
        // the root the store now gives, as App.onCreate does, so the app has one root.
        ApplicationProvider.getApplicationContext<App>().let { Scopes.appComponent(it).injectApp(it) }
        if (pauseFrames) org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        // Firebase's session client fails on its own thread under Robolectric (no Play services): printed, not the end of the run.
        Thread.setDefaultUncaughtExceptionHandler { thread, error -> println("[crash] ${thread.name}: ${error.stackTraceToString()}") }
    }

    /** A push's tap as PetshopNotificationService hands it to SingleActivity: Royal Canin's products list (brand 1)... */
    fun brandPush(): Intent = Intent(ApplicationProvider.getApplicationContext(), SingleActivity::class.java)
        .putExtra("push_id", "7").putExtra("pushType", "brand").putExtra("brandName", "Royal Canin").putExtra("brandIds", "[1]")

    /** ... or its product 1011. */
    fun productPush(): Intent = Intent(ApplicationProvider.getApplicationContext(), SingleActivity::class.java)
        .putExtra("push_id", "7").putExtra("pushType", "product").putExtra("productId", "1011").putExtra("brandName", "Royal Canin")

    /** Points the App's root at [backend] and launches SingleActivity (with [intent]'s data, e.g. a tapped push). */
    fun start(backend: StubBackend, intent: Intent? = null): ActivityController<SingleActivity> {
        Scopes.appComponent(ApplicationProvider.getApplicationContext<App>()).apiEnvironmentRepository().setApiEnvironment(backend.url)
        return Robolectric.buildActivity(SingleActivity::class.java, intent).setup()
    }

    /** Signs [root]'s session up with [phone] (e.g. "+7 (999) 111-22-33") and the code the stub backend logs. */
    fun signUp(root: ApplicationComponentImpl, backend: StubBackend, phone: String) = runBlocking {
        val device = root.tokenManager().getDeviceId()
        root.authApi().sendConfirmationCode(device, PhoneForCodeConfirmationBody(phone))
        root.tokenManager().saveRenewTokens(root.authApi().signupWithCode(device,
            PhoneWithCodeBody(phone.filter(Char::isDigit), backend.log.last().substringAfterLast(": "))))
    }

    /**
     * A customer who signed up on another phone with [phone] and keeps an express address in Moscow: a returning user,
     * whose sign-in here brings that location. [root]'s own session stays as it is.
     */
    fun account(root: ApplicationComponentImpl, backend: StubBackend, phone: String) = runBlocking {
        root.authApi().sendConfirmationCode(root.tokenManager().getDeviceId(), PhoneForCodeConfirmationBody(phone))
        val token = root.authApi().signupWithCode(root.tokenManager().getDeviceId(),
            PhoneWithCodeBody(phone.filter(Char::isDigit), backend.log.last().substringAfterLast(": "))).accessToken.value
        val uuid = root.addressApi().queryAddressUuid(token, "Москва, Тверская 5", "ru").uuid
        root.expressAddressApi().setExpressAddress(token,
            ExpressAddressSelectionBody(root.addressApi().addProfileAddress(token, AddAddressBody(uuid, null, null, null, null)).id))
    }

    /** Lets the main thread run for [ms] (its clock moves with real time, so network answers and delayed work arrive), or until [until]. */
    fun idle(ms: Long = 1000, until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + ms
        do {
            if (until()) return
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    /** Every fragment of [activity], nested ones too. */
    /** Every window's root view (a popup or a dialog is a window of its own). */
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val names = global.getMethod("getViewRootNames").invoke(instance) as Array<String>
        return names.map { global.getMethod("getRootView", String::class.java).invoke(instance, it) as View }
    }

    fun fragments(activity: FragmentActivity): List<Fragment> {
        fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap(::all)
        return activity.supportFragmentManager.fragments.flatMap(::all)
    }

    fun views(root: View): List<View> =
        if (!root.isShown) emptyList() else listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    // Compose lays out a changed part (e.g. a list's new items) in the draw pass, which Robolectric leaves out: lay out first.
    fun nodes(root: View): List<SemanticsNode> = views(root).filterIsInstance<ViewRootForTest>().onEach { it.measureAndLayoutForTest() }
        .flatMap { it.semanticsOwner.rootSemanticsNode.all() }

    fun SemanticsNode.label(): String? = (config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")
        ?: config.getOrNull(SemanticsProperties.EditableText)?.text)
        ?.ifEmpty { null } ?: config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")

    fun View.label(): String? = ((this as? TextView)?.text?.toString()?.ifEmpty { null } ?: contentDescription?.toString())

    /** The texts the screen shows: Views' and Compose nodes' alike. */
    fun texts(root: View): List<String> = views(root).mapNotNull { it.label() } + nodes(root).mapNotNull { it.label() }

    /** Whether a shown Compose node carries the test tag [tag] (the product row's counter: cart_quantity_increase_BASE ...). */
    fun hasTag(root: View, tag: String): Boolean = nodes(root).any { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** Clicks the first shown Compose node tagged [tag] (or its nearest clickable parent). */
    fun tapTag(root: View, tag: String): Boolean {
        var n: SemanticsNode? = nodes(root).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag } ?: return false
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        return n?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: false
    }

    /** Clicks the first shown View or Compose node whose text contains [text] (is [text], when [exact]) (or its nearest clickable parent). */
    fun tap(root: View, text: String, exact: Boolean = false): Boolean {
        val matches = { label: String? -> if (exact) label == text else label?.contains(text) == true }
        views(root).firstOrNull { matches(it.label()) }?.let { view ->
            var v: View? = view
            while (v != null && !v.isClickable) v = v.parent as? View
            return (v ?: view).performClick()
        }
        val node = nodes(root).firstOrNull { matches(it.label()) } ?: return false
        var n: SemanticsNode? = node
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        return (n ?: beside(root, node))?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: false
    }

    /** The clickable or toggleable node nearest to [node] in its row (a switch, checkbox or icon with no text of its own). */
    private fun beside(root: View, node: SemanticsNode): SemanticsNode? {
        val at = node.boundsInWindow
        return nodes(root).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.map { it to it.boundsInWindow }
            .filter { (_, b) -> b.top < at.bottom && b.bottom > at.top && (b.right <= at.left || b.left >= at.right) }
            .minByOrNull { (_, b) -> maxOf(b.left - at.right, at.left - b.right) }?.first
    }

    /** Signs up with [phone], puts product 1011 in the cart, opens the Cart tab and types [code] in its promo code field (until "Применить" shows); returns the window. */
    fun typePromoCodeInCart(controller: ActivityController<SingleActivity>, root: ApplicationComponentImpl, backend: StubBackend, phone: String, code: String): View {
        signUp(root, backend, phone)
        runBlocking { root.cartRepository().addToCart(null, 1011, 1) }
        val window = controller.get().window.decorView
        assertTrue(tap(window, "Корзина"))
        fun field() = nodes(window).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
        idle(15000) { field() != null }
        field()!!.config[SemanticsActions.SetText].action!!(AnnotatedString(code))
        idle(15000) { field()?.config?.getOrNull(SemanticsProperties.EditableText)?.text == code && "Применить" in texts(window) }
        return window
    }
}
