package prices

import app.base.viewmodel.StringResources

/** A price with its thousands grouped (12345 is "12 345"); NewPriceView and PriceDisplay add the rouble sign. */
fun Int.formatPrice(): String = StringResources.formatPrice(this)
