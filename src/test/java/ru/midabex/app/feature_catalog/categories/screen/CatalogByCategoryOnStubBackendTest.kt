/*
 * Tests the category screen's view model against the stub backend with no UI. The root component
 * points at the stub's URL. viewModel wires the view model by hand from the root's catalog API,
 * token manager, location interactor and router, with a ResultListener that records each opened
 * products list or search query in opened. loaded polls the state until it leaves Loading. One
 * test checks category 1's subcategories and both ways out; the other checks that an unknown id
 * ends in an error state that still carries the title.
 */
package ru.midabex.app.feature_catalog.categories.screen

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.catalog.data.CatalogRepository
import app.categories.CategoriesAction
import app.categories.CategoriesState
import app.di5.ApplicationComponentImpl
import app.domain.profile.IsRefreshTokenValidUseCase
import app.domain.profile.IsUserAuthorizedInteractor
import app.listeners.ResultListener
import app.products.args.ProductsListArgs
import app.products.args.SearchQueryArgs
import app.storage.AccessTokenProvider
import catalog.categories.GetCategoriesByParentCategoryIdUseCase
import catalog2.CategoryInfo
import catalog2.ProductsFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.HttpException
import ru.teldevex.roboswag.core.observables.storable.b_2
import stubs.backend.StubBackend
import token.AccessTokenRepository

/** A category's subcategories: its view model over the root's API, token and location on the stub backend. */
@RunWith(RobolectricTestRunner::class)
class CatalogByCategoryOnStubBackendTest {

    private val backend = StubBackend().start()
    /**
     * The environment is set as the root is built, so the API clients taken from it below call the
     * stub.
     */
    private val root = ApplicationComponentImpl(ApplicationProvider.getApplicationContext<Application>())
        .also { it.apiEnvironmentRepository().setApiEnvironment(backend.url) }
    private val opened = mutableListOf<Any>()

    @After
    fun stop() = backend.stop()

    @Suppress("UNCHECKED_CAST")
    private fun viewModel(category: CategoryInfo): CatalogByCategoryViewModel {
        // A city is set on the profile first: the single search result for "Москва" becomes the
        // profile's city, and single() fails the test if the stub returns none or more than one.
        runBlocking { root.updateProfileCityUseCase()(root.searchCitiesUseCase()("Москва").single()) }
        val tokens = AccessTokenRepository(AccessTokenProvider(root.storageModule, root.preferencesProvider).get() as b_2<String, String, String>)
        val listener = object : ResultListener {
            override fun onAccepted(productsListArgs: ProductsListArgs) { opened += productsListArgs }
            override fun onRejected(searchQueryArgs: SearchQueryArgs) { opened += searchQueryArgs }
        }
        return CatalogByCategoryViewModel(
            category, root.screenDependencies(),
            GetCategoriesByParentCategoryIdUseCase(CatalogRepository(root.catalogApi(), root.tokenManager())),
            root.getLocationInteractor(),
            IsUserAuthorizedInteractor(IsRefreshTokenValidUseCase(root.tokenManager()), tokens),
            ProductsFlow(root.router, listener),
        )
    }

    private fun CatalogByCategoryViewModel.loaded(): CategoriesState {
        // Polls up to 200 times, about two seconds of sleeps. Each round runs the main looper's
        // queued work and returns the first state that is not Loading. If none comes, it returns
        // the current state, so the caller's cast fails.
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (stateFlow.value !is CategoriesState.Loading) return stateFlow.value
            Thread.sleep(10)
        }
        return stateFlow.value
    }

    @Test
    fun subcategoriesLoadAndOpenTheProductsListOrTheSearch() {
        val vm = viewModel(CategoryInfo(1, "Кошки"))
        val content = vm.loaded() as CategoriesState.Content
        assertEquals(listOf(11, 12, 13, 14), content.categories.map { it.itemId })

        vm.handleAction(CategoriesAction.OnCategoryClick(content.categories[0]))
        val list = opened.single() as ProductsListArgs
        assertEquals(listOf("Кошки", "Сухой корм для кошек", 11), listOf(list.previousScreenTitle, list.title, list.categoryId))

        vm.handleAction(CategoriesAction.OnSearchValueChange("корм"))
        vm.handleAction(CategoriesAction.OnSearchClick)
        assertEquals("корм", (opened.last() as SearchQueryArgs).query)
    }

    @Test
    fun anUnknownCategoryShowsTheErrorAndKeepsTheTitle() {
        val state = viewModel(CategoryInfo(999, "Нет такой")).loaded() as CategoriesState.Error
        assertEquals("Нет такой", state.previousScreenTitle)
        assertTrue(state.error is HttpException)
    }
}
