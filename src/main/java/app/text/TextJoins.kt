package app.text

import app.base.viewmodel.StringResources

/** The parts that are neither null nor empty, joined with [separator] (OrderArtefactView: an address line, the door information). */
fun joinNotNull(separator: String, vararg parts: String?): String = parts.filterNot { it.isNullOrEmpty() }.joinToString(separator)

/** A saved phone as shown on a card: "+7 (912) 345-67-89" (StringResources.formatPhone). */
fun String.toPhone(): String = StringResources.formatPhone(this)
