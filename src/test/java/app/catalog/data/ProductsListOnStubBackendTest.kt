/*
 * Builds a CatalogRepository the way the app's network layer does, but with its base URL taken
 * from an ApiEnvironmentRepository set to the stub backend, and checks filtered and sorted paging,
 * an empty search and the search sortings. The token manager is a dynamic proxy that throws on any
 * call, so every request here has to go out without a token. Each test builds its own repository,
 * and the backend is stopped after each test.
 */
package app.catalog.data

import android.content.Context
import android.content.SharedPreferences
import androidx.test.core.app.ApplicationProvider
import app.network.AuthErrorMapper
import app.storage.ApiEnvironmentProvider
import app.storage.ApplicationPrefsProvider
import app.storage.AutoOrderHintModule
import auth.TokenManager
import com.squareup.moshi.Moshi
import dagger.internal.Provider
import environment.ApiEnvironmentRepository
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import petshop.network.api.CatalogApi
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.teldevex.petshop.network.models.request.ProductsRequestBody
import ru.teldevex.petshop.network.models.type.CartProductType
import ru.teldevex.roboswag.core.observables.storable.b_2
import search3.SearchSortingUseCase
import stubs.backend.StubBackend

/** The products list and search requests (filter, sorting, pages, no result) as the catalog repository sends them to the stub backend. */
@RunWith(RobolectricTestRunner::class)
class ProductsListOnStubBackendTest {

    private val backend = StubBackend().start()

    @After
    fun stop() = backend.stop()

    /**
     * The cast to b_2 with type arguments cannot be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    private fun repository(): CatalogRepository {
        val moshi = Moshi.Builder().add(CartProductType.JsonAdapter()).build()
        val module = AutoOrderHintModule()
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Preferences come from the app's own providers with the Robolectric application context.
        val prefs = ApplicationPrefsProvider(module, Provider { context }).get() as SharedPreferences
        val environment = ApiEnvironmentRepository(ApiEnvironmentProvider(module, Provider { prefs }).get() as b_2<String, String, String>)
        // Stored before baseUrl is read below, so the client is built against the stub's address.
        environment.setApiEnvironment(backend.url)
        val api = Retrofit.Builder().baseUrl(environment.baseUrl("https://api-mobile.storefront.example/"))
            .client(OkHttpClient.Builder().addInterceptor(AuthErrorMapper(moshi)).build())
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(CatalogApi::class.java)
        // Any method called on this token manager throws, failing the test.
        val guest = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TokenManager::class.java)) { _, _, _ ->
            error("a guest's list asks for no token")
        } as TokenManager
        return CatalogRepository(api, guest)
    }

    @Test
    fun aPriceFilterAndCheapestFirstSortingGivePagesOfMatchingProductsInPriceOrder() = runBlocking {
        val repository = repository()
        // An unfiltered first page of 20 supplies the total count the filtered result is compared
        // against.
        val all = repository.getProductsWithoutAuthToken(null, 1, null, 1, 20, null, null, null)
        val filter = ProductsRequestBody(1000, 3000, null, null, null)
        // Pages 1 and 2 of size 3, with sorting "2" and prices limited to 1000..3000.
        val first = repository.getProductsWithoutAuthToken(null, 1, "2", 1, 3, null, null, filter)
        val second = repository.getProductsWithoutAuthToken(null, 1, "2", 2, 3, null, null, filter)

        // A total of at least 4 with pages of 3 means page 2 has items; staying below the
        // unfiltered total shows the filter narrowed the list.
        assertTrue(first.totalCount in 4 until all.totalCount)
        assertEquals(3, first.products.size)
        val shown = first.products + second.products
        // No parentId repeats across both pages, so the two pages do not overlap.
        assertEquals(shown.size, shown.map { it.parentId }.distinct().size)
        assertTrue(shown.all { p -> p.variants!!.any { it.price in 1000..3000 } })
        // Each product's cheapest variant price; the sequence over both pages must already be
        // ascending.
        val cheapest = shown.map { p -> p.variants!!.minOf { it.price } }
        assertEquals(cheapest.sorted(), cheapest)
    }

    @Test
    fun searchWithNoMatchIsAnEmptyLastPageAndTheSearchSortingsComeFromTheCategoryListing() = runBlocking {
        val repository = repository()
        // A query no product matches.
        val none = repository.getCatalogProducts(null, 1, "жираф-единорог", 1, 20, null, null, null)
        assertEquals(0, none.totalCount)
        assertTrue(none.products.isEmpty() && none.isLastChunk)

        // Category 11's listing must offer the cheapest-first sorting; an unknown category id
        // makes the use case throw.
        val sortings = SearchSortingUseCase(repository).getSearchSortings(11)
        assertTrue(sortings.any { it.title == "Сначала дешевле" })
        assertThrows(Exception::class.java) { runBlocking { SearchSortingUseCase(repository).getSearchSortings(999_999) } }
        // Without this, runBlocking would return the assertThrows result, and a JUnit test method
        // must return nothing.
        Unit
    }
}
