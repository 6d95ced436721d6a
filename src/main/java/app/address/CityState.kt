/*
 * Holds a city's id, uuid and name; the defaults are id -1 and empty strings.
 */
package app.address

data class CityState(val id: Int = -1, val uuid: String = "", val name: String = "")
