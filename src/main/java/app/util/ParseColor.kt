package app.util

import util.ColorParser

/** A colour given as text as a colour Int (the catalog category screen's tiles, app.product2 SubcategoryItem); transparent when missing or unparseable. */
fun parseColor(color: String?): Int = ColorParser.parseColor(color) ?: android.graphics.Color.TRANSPARENT
