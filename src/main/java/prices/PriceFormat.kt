package prices

import app.base.viewmodel.StringResources

/** A price in roubles as the app shows it (12345 is "12 345 ₽"). */
fun Int.formatPrice(): String = StringResources.formatPrice(this)
