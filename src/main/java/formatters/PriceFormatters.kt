package formatters

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/** A price's digits in groups of three, e.g. 1250 -> "1 250" (PickupPlacemarkProvider adds the currency). */
fun Int.asPrice(): String = DecimalFormat("#,##0", DecimalFormatSymbols().apply { groupingSeparator = ' ' }).format(this)
