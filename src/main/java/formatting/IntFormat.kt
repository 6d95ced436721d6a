package formatting

/** A whole amount with its thousands grouped by spaces, as prices are shown: 1234567 -> "1 234 567". */
fun Int.format(): String {
    val digits = kotlin.math.abs(toLong()).toString()
    val grouped = digits.reversed().chunked(3).joinToString(" ").reversed()
    return if (this < 0) "-$grouped" else grouped
}
