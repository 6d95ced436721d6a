package autoorderdi

import ru.midabex.app.feature_order.auto_order.screen.AutoOrderFragment
import ru.midabex.app.feature_order.auto_order.screen.AutoOrderViewModel

/** The auto-order screen's component: its view model's factory (for the screen's arguments) and the fragment's injection. */
interface AutoOrderScreenComponent {
    fun viewModelFactory(): AutoOrderViewModel.Factory
    fun inject(fragment: AutoOrderFragment)
}
