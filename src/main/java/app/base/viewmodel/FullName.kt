package app.base.viewmodel

/** The first and last name as one line ("Анна Котова"); a missing part is left out. */
fun formatFullName(name: String?, lastName: String?): String = listOfNotNull(name, lastName).joinToString(" ")
