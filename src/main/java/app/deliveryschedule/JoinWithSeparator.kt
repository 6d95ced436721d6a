package app.deliveryschedule

/** The given parts joined with [separator]; a null part adds nothing (written from its caller, the schedule sheet's header). */
fun joinWithSeparator(separator: String, vararg parts: String?): String = parts.filterNotNull().joinToString(separator)
