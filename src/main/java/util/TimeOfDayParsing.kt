package util

import time.TimeOfDay

/** "HH:mm" (as "10:00") to a TimeOfDay. */
fun String.toTimeOfDay(): TimeOfDay = split(":").let { TimeOfDay(it[0].trim().toInt(), it.getOrElse(1) { "0" }.trim().toInt()) }
