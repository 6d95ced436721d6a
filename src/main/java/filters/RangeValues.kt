package filters

/**
 * The points of a range filter (price, weight) as the slider steps over them: the given points that lie between
 * [min] and [max], in ascending order.
 */
fun Set<Int>.toRangeValues(min: Int, max: Int): List<Int> = filter { it in min..max }.sorted()
