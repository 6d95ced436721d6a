package app.cart3

/** The cart a product sits in (base or express), under the name most cart files import. */
typealias DeliveryType = DeliveryType2
