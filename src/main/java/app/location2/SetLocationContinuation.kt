/*
 * Persists a city selection by turning its express address and its city into JSON with Moshi and
 * writing each through its storable. It then publishes the selection to the in-memory location
 * state.
 */
package app.location2

import com.squareup.moshi.JsonAdapter
import location.CitySelection
import ru.teldevex.petshop.network.models.location.CityInfo
import ru.teldevex.petshop.network.models.location.ExpressAddressInfo

internal suspend fun LocationRepositoryImpl.setLocation(location: CitySelection): Unit {
    var expressAddress: ExpressAddressInfo? = location.expressAddress
    val expressAddressAdapter: JsonAdapter<ExpressAddressInfo> = moshi.adapter(ExpressAddressInfo::class.java)
    val expressAddressJson: String? = expressAddressAdapter.toJson(expressAddress)
    expressAddressStorable.b(expressAddressJson)

    var city: CityInfo? = location.city
    val cityAdapter: JsonAdapter<CityInfo> = moshi.adapter(CityInfo::class.java)
    val cityJson: String? = cityAdapter.toJson(city)
    cityStorable.b(cityJson)

    // This runs after both storable writes are issued, so the in-memory state changes last.
    this.location.value = location
}
