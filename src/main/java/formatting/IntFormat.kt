package formatting

/** A whole amount with its thousands grouped by spaces, as prices are shown: 1234567 -> "1 234 567". */
fun Int.format(): String {
    val digits = kotlin.math.abs(toLong()).toString()
    val grouped = digits.reversed().chunked(3).joinToString(" ").reversed()
    return if (this < 0) "-$grouped" else grouped
}

/** A price as the receipt shows it: grouped, with the minus of a negative amount ("-1 250"). */
val Int.shortGroupedPriceWithSign: String get() = format()

/** A grouped amount after the given sign: 45 with "+" is "+45". */
fun Int.toSignedString(sign: String): String = sign + format()

/** A weight given in grams: under a kilogram in grams ("700 г"), else in kilograms to one decimal ("1,3 кг"). */
fun Int.weightStringForFeature(gramm: String, kilo: String): String =
    if (this < 1000) "$this $gramm"
    else "${java.text.DecimalFormat("0.#", java.text.DecimalFormatSymbols().apply { decimalSeparator = ',' }).format(this / 1000.0)} $kilo"

/** A price in roubles, grouped, before the text it goes with: 500 with "до бесплатной доставки" is "500 ₽ до бесплатной доставки". */
fun formatPrice(price: Int, text: String): String = "${price.format()} ₽ $text"
