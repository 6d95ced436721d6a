package priceformat

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/** An amount as bare digits grouped by spaces, without the currency sign: 12345 is "12 345". */
fun Int.toRawString(): String = DecimalFormat("#,##0", DecimalFormatSymbols().apply { groupingSeparator = ' ' }).format(this)
