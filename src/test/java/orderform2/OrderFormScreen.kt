package orderform2

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.cart.usecases.CreateOrderUseCase
import app.cart.usecases.GetOrderFormDataUseCase
import app.di5.ApplicationComponentImpl
import app.order3.OrderSelectedDataInfo
import cart.sheet.ChoiceBottomSheet
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.android.controller.ActivityController
import ru.teldevex.petshop.SingleActivity
import ru.teldevex.petshop.network.models.type.DeliveryType
import ru.teldevex.petshop.network.models.type.LegacyOrderType
import start.Screen

/**
 * The order form as the start tests reach it: the signed-up user's earlier pickup order,
 * paid in cash (the stub fills the next form from it), a product in the cart ([cartReady] then), the Cart tab's "Оформить заказ";
 * the form is returned once it [shows] the text (its pickup row).
 */
object OrderFormScreen {
    fun open(controller: ActivityController<SingleActivity>, root: ApplicationComponentImpl, shows: String = "Самовывоз", cartReady: () -> Unit = {}): OrderFormFragment {
        val token = runBlocking { root.tokenManager().withToken { it } }
        runBlocking {
            root.cartRepository().addToCart(null, 1011, 1)
            val scenario = GetOrderFormDataUseCase(root.ordersRepository())(LegacyOrderType.DEFAULT).scenarios
                .first { it.delivery.deliveryType == DeliveryType.PICKUP && it.paymentType.code == "cash" }
            val store = root.ordersApi().getOrderPickups(token, scenario.delivery.id).first()
            val recipient = root.stockChecker().getProfileRecipients(token).first()
            CreateOrderUseCase(root.ordersRepository())(OrderSelectedDataInfo(null, scenario.delivery.id, recipient.id, null,
                scenario.notificationType.first().id, scenario.paymentType.id, store.id, null, null),
                scenario.deliveryDates!!.first().date!!.date.toString(), null, null)
            root.cartRepository().addToCart(null, 1011, 2)
        }
        cartReady()
        val window = controller.get().window.decorView
        fun form() = Screen.fragments(controller.get()).filterIsInstance<OrderFormFragment>().firstOrNull { it.isVisible }
        assertTrue(Screen.tap(window, "Корзина"))
        Screen.idle(15000) {
            Screen.texts(window).any { "Оформить заказ" in it } || false.also {
                Screen.nodes(window).firstOrNull { SemanticsProperties.CollectionInfo in it.config }?.config
                    ?.getOrNull(SemanticsActions.ScrollToIndex)?.action?.let { scroll -> (20 downTo 0).firstOrNull { runCatching { scroll(it) }.isSuccess } }
            }
        }
        assertTrue(Screen.tap(window, "Оформить заказ"))
        Screen.idle(15000) { form()?.view?.let { v -> shows in Screen.texts(v) } == true }
        return form()!!
    }

    /** The form's "Оформить заказ" at the list's end (scrolled to: the rows may not all fit the window), tapped. */
    fun submit(form: android.view.View) {
        val list = Screen.views(form).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first()
        Screen.idle(15000) { "Оформить заказ" in Screen.texts(form) || false.also { list.scrollToPosition(list.adapter!!.itemCount - 1) } }
        assertTrue(Screen.tap(form, "Оформить заказ"))
    }

    /** "Курьером", then the address row's order-data sheet: the saved "ул Арбат, д 7" picked and saved, the form's row showing it. */
    fun pickCourierAddress(controller: ActivityController<SingleActivity>, form: android.view.View) {
        assertTrue(Screen.tap(form, "Курьером"))
        Screen.idle(5000) { "Укажите адрес доставки" in Screen.texts(form) }
        assertTrue(Screen.texts(form).toString(), Screen.tap(form, "Укажите адрес доставки"))
        fun sheet() = Screen.fragments(controller.get()).filterIsInstance<ChoiceBottomSheet>().firstOrNull()?.view
        Screen.idle(15000) { sheet()?.let { "ул Арбат, д 7" in Screen.texts(it) } == true }
        // the rows' door information leaves out the parts the address has not (no ", , ")
        assertTrue(Screen.texts(sheet()!!).toString(), Screen.texts(sheet()!!).none { it.startsWith(",") })
        assertTrue(Screen.tap(sheet()!!, "ул Арбат, д 7"))
        assertTrue(Screen.tap(sheet()!!, "Сохранить"))
        Screen.idle(15000) { "ул Арбат д 7" in Screen.texts(form) }
    }
}
