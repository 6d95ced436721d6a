/*
 * Keeps the city and express-address selection as JSON, written through Moshi to two storables,
 * and exposes the CitySelection rebuilt from them as a StateFlow. The flow is filled once during
 * construction and refreshed only by updateCart, which loadProducts also goes through. Device
 * coordinates come from a lazily created fused location client, either as one fresh fix (loadCart
 * with LocationUpdateCallback) or as the last known one (loadDefaultCart). City lookups go to
 * CityApi, and express-address changes go to ExpressAddressApi through small action classes whose
 * invoke takes a token, run via tokenManager.withToken.
 */
package app.location2

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.squareup.moshi.Moshi
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import petshop.network.api.CityApi
import petshop.network.api.ExpressAddressApi
import auth.TokenManager
import app.location.CityRepository
import app.mappers.toCityInfo
import app.placemark.ContextStringProvider
import location.CitySelection
import ru.teldevex.petshop.network.models.location.CityInfo
import ru.teldevex.petshop.network.models.location.ExpressAddressInfo
import ru.teldevex.petshop.network.models.request.LocationBody
import ru.teldevex.roboswag.core.observables.storable.b_2

class LocationRepositoryImpl(
    val cityStorable: b_2<String, String, String>,
    val expressAddressStorable: b_2<String, String, String>,
    val context: Context,
    val geoPositionApi: CityApi,
    val expressAddressApi: ExpressAddressApi,
    val moshi: Moshi,
    val resourceManager: ContextStringProvider,
    val locationManager: LocationManager,
    val tokenManager: TokenManager,
) : CityRepository {

    /**
     * Created on first use and shared, so LocationUpdateCallback removes updates from the same
     * client that loadCart registered them on.
     */
    val fusedClient = lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }

    /**
     * Built on the first loadCart and reused for every later update request.
     */
    val locationRequest = lazy {
        LocationRequest.create().apply {
            priority = 100
        }
    }

    // Initial selection is loaded synchronously when the repository is created
    val location = MutableStateFlow(runBlocking { locationCoroutine() })

    /**
     * Reads the cached city and express address; the third field gets the cached city, or
     * getCurrentCity's fallback when none is cached, so it is never null.
     */
    private suspend fun locationCoroutine(): CitySelection {
        val city = loadCity()
        val address = withContext(Dispatchers.IO) {
            GetExpressAddressAction(this@LocationRepositoryImpl).invoke()
        }
        return CitySelection(city, address, city ?: getCurrentCity())
    }

    override fun observeLocation(): StateFlow<CitySelection> = location.asStateFlow()

    /**
     * Suspends until LocationUpdateCallback resumes with the first fix; updates arrive on the main
     * looper, and a failed request task resumes with its exception instead.
     */
    @SuppressLint("MissingPermission")
    override suspend fun loadCart(): LocationBody = suspendCoroutine { cont ->
        fusedClient.value.requestLocationUpdates(
            locationRequest.value,
            LocationUpdateCallback(this@LocationRepositoryImpl, cont),
            Looper.getMainLooper(),
        ).addOnFailureListener { cont.resumeWithException(it) }
    }

    // Reports whether location services are turned on
    override fun isCityChosen(): Boolean =
        LocationManagerCompat.isLocationEnabled(locationManager)

    /**
     * Only maps the searchCityByGeo result to CityInfo; neither cityStorable nor location changes
     * here.
     */
    override suspend fun saveCity(body: LocationBody): CityInfo {
        val city = geoPositionApi.searchCityByGeo(body.latitude, body.longitude)
        return city.toCityInfo()
    }

    // Fallback city used when nothing is cached
    override fun getCurrentCity(): CityInfo =
        CityInfo(
            21,
            resourceManager.getString(2131820886),
            resourceManager.getString(2131820886),
            true,
            resourceManager.getString(2131821282),
            resourceManager.getString(2131821282, *emptyArray<Any>()),
            "5b16730c-3b5e-4f11-8a09-9fd4b54a65f6",
        )

    /**
     * Each popular city is mapped with toCityInfo, keeping the API's order.
     */
    override suspend fun getCities(): List<CityInfo> {
        val cities = geoPositionApi.getPopularCities()
        return cities.map { it.toCityInfo() }
    }

    /**
     * The query goes to searchCitiesByName unchanged, and the results keep the API's order.
     */
    override suspend fun findCity(query: String): List<CityInfo> {
        val cities = geoPositionApi.searchCitiesByName(name = query)
        return cities.map { it.toCityInfo() }
    }

    /**
     * The JSON goes to cityStorable.b, but location is not refreshed, so observers see it only
     * after a later updateCart.
     */
    override suspend fun saveCityInfo(city: CityInfo) {
        withContext(Dispatchers.IO) {
            val serialized = moshi.adapter(CityInfo::class.java).toJson(city)
            cityStorable.b(serialized)
        }
    }

    /**
     * PushExpressAddressAction's invoke takes the token, so it is passed by reference for
     * tokenManager.withToken to call.
     */
    override suspend fun postExpressAddress(addressId: Int) =
        tokenManager.withToken(PushExpressAddressAction(this, addressId)::invoke)

    /**
     * Same token pattern as postExpressAddress, with DeleteExpressAddressAction.
     */
    override suspend fun saveCart() =
        tokenManager.withToken(DeleteExpressAddressAction(this)::invoke)

    /**
     * The coroutine resumes with whatever last location the client reports, and a failed task
     * resumes it with the failure.
     */
    @SuppressLint("MissingPermission")
    override suspend fun loadDefaultCart(): LocationBody? = suspendCoroutine { cont ->
        fusedClient.value.lastLocation.addOnSuccessListener { cont.resume(it?.let { LocationBody(it.latitude, it.longitude) }) }
            .addOnFailureListener { cont.resumeWithException(it) }
    }

    /**
     * Null fields are skipped, not cleared: a null expressAddress leaves the earlier JSON in
     * expressAddressStorable, which locationCoroutine then reads back.
     */
    override suspend fun updateCart(city: CitySelection) {
        // These writes finish before location is recomputed below, so the re-read sees this call's
        // values.
        withContext(Dispatchers.IO) {
            if (city.expressAddress != null) {
                val serialized = moshi.adapter(ExpressAddressInfo::class.java).toJson(city.expressAddress)
                expressAddressStorable.b(serialized)
            }
            if (city.city != null) {
                val serialized = moshi.adapter(CityInfo::class.java).toJson(city.city)
                cityStorable.b(serialized)
            }
        }
        // Those observing the location (the location bar) get the stored selection.
        location.value = locationCoroutine()
    }

    /**
     * Re-emits the cached city, or stores and emits the fallback when none is cached; the null
     * address keeps any stored one.
     */
    override suspend fun loadProducts() {
        val city = loadCity()
        updateCart(
            CitySelection(
                city = city ?: getCurrentCity(),
                expressAddress = null,
            )
        )
    }

    /**
     * Null when cityStorable.a() returns null; otherwise the JSON is parsed on IO, and Moshi
     * throws on malformed data.
     */
    override suspend fun loadCity(): CityInfo? =
        withContext(Dispatchers.IO) {
            cityStorable.a()?.let { moshi.adapter(CityInfo::class.java).fromJson(it) }
        }
}
