package prices

import formatting.toSignedString

/** An amount with its sign in front (50 with "+" is "+50"); none for zero, so the view showing it hides. */
fun Int.formatWithSign(sign: String): String? = if (this == 0) null else toSignedString(sign)
