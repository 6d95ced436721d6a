package catalog.categories

import app.catalog.data.CatalogRepository
import auth.TokenManager
import catalog.item.CatalogItem
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import petshop.network.api.CatalogApi
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.teldevex.petshop.network.models.type.CategoryCardSizeType
import stubs.backend.Json
import stubs.backend.StubBackend
import stubs.backend.StubData
import stubs.backend.obj
import java.io.File
import java.lang.reflect.Proxy

/**
 * The catalog's category data through the real repository and Retrofit API against the stub backend: the home grid's
 * top categories, and the category screen's rows (each child category as a title followed by its subcategories).
 */
@RunWith(RobolectricTestRunner::class)
class CatalogCategoriesTest {

    // The stub's data with one third-level category under "Сухой корм для кошек" (11), so a group has a subcategory.
    private val backend = StubBackend(StubData(Json.parse(File("stubs/backend/data.json").readText()).obj().let { root ->
        root + ("categories" to root["categories"] as List<*> + mapOf("id" to 111, "parentId" to 11, "name" to "Беззерновой",
            "color" to null, "searchPlaceholder" to null, "defaultOrderingId" to 2, "cardType" to "short"))
    })).start()

    private val repository = CatalogRepository(
        Retrofit.Builder().baseUrl(backend.url)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(CategoryCardSizeType.JsonAdapter()).build()))
            .build().create(CatalogApi::class.java),
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TokenManager::class.java)) { _, m, _ -> error("no token for $m") } as TokenManager,
    )
    private val useCase = GetCategoriesByParentCategoryIdUseCase(repository)

    @After
    fun stop() = backend.stop()

    @Test
    fun homeGridAndCategoryRows() = runBlocking {
        val home = repository.getCategories(CITY)
        assertEquals(listOf("Кошки", "Собаки", "Грызуны", "Птицы"), home.map { it.name })
        assertEquals(listOf(11, 12, 13, 14), home[0].subcategories.map { it.id })

        val rows = useCase.execute(categoryId = 1, cityId = CITY)
        // A title precedes its group; the subcategory takes the parent's colour and its span from the card size.
        assertEquals(CatalogItem.Title(11, 1, "Сухой корм для кошек"), rows[0])
        assertEquals(CatalogItem.Subcategory(111, 2, 1, "Беззерновой", null, "${backend.url}static/img/category-111.png"), rows[1])
        assertEquals(listOf(11, 111, 12, 13, 14), rows.map { it.itemId })
        assertEquals(listOf(3, 1, 3, 3, 3), rows.map { it.span })
    }

    @Test
    fun aCategoryWithoutChildrenOrUnknownFails() {
        val empty = assertThrows(IllegalStateException::class.java) { runBlocking { useCase.execute(111, CITY) } }
        assertEquals("Category list cannot be empty", empty.message)
        assertEquals(404, assertThrows(HttpException::class.java) { runBlocking { useCase.execute(999, CITY) } }.code())
    }

    private companion object {
        const val CITY = 1
    }
}
