/*
 * Converts network product responses into the app's product models. A catalog response becomes a
 * Product built around one chosen variant, and list responses map each catalog entry through that
 * same conversion. Variant lists are converted one element at a time through
 * ProductMapper.toProductBase, and badge responses copy their three fields. The object also holds
 * a mutable storedValue, a throwing helper, a console URL builder and a composable string lookup;
 * none of the mapping functions read or write storedValue.
 */
package app.mapping

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.product5.Product
import app.product5.ProductBase
import app.product5.Products
import app.product5.PromotionalBadge
import compose.containers.ProductMapper
import ru.teldevex.petshop.network.models.response.ProductBaseResponse
import ru.teldevex.petshop.network.models.response.ProductCatalogResponse
import ru.teldevex.petshop.network.models.response.ProductsListResponse
import ru.teldevex.petshop.network.models.response.PromotionalBadgeResponse

object ProductMappers {
    var storedValue: Long = 0L

    fun throwUnsupported(): Nothing = throw UnsupportedOperationException()

    /**
     * Inserts both ids into the console path; for example, project "p" and app "a" give
     * .../project/p/performance/app/android:a.
     */
    fun buildPerformanceConsoleUrl(projectId: String, appId: String): String {
        return "https://console.firebase.google.com/project/$projectId/performance/app/android:$appId"
    }

    @Composable
    private fun stringResource(id: Int): String {
        // Reading the configuration makes this recompose when it changes.
        LocalConfiguration.current
        return LocalContext.current.resources.getString(id)
    }


    /**
     * Preallocates the result list to the input size, and keeps one model per response in the same
     * order.
     */
    private fun toProductModels(variants: List<ProductBaseResponse>) = variants.mapTo(ArrayList(variants.size)) {
        ProductMapper.toProductBase(it)
    }

    /**
     * The base info comes from the variant whose id equals currentVariantId, else from the first
     * variant, else from ProductBase.DEFAULT when variants is null or empty. Title and thumbnails
     * fall back to empty values, and defaultVariantId is given the same currentVariantId.
     */
    fun ProductCatalogResponse.toCatalogModel(): Product {
        val source = variants
        val matching = source?.find { currentVariantId == it.id }
        val base = when {
            matching != null -> ProductMapper.toProductBase(matching)
            source?.firstOrNull() != null -> ProductMapper.toProductBase(source.first())
            else -> ProductBase.DEFAULT
        }

        return Product(
            productBaseInfo = base,
            title = base.title ?: "",
            thumbnails = base.thumbnails ?: emptyList(),
            discount = base.discount,
            variants = variants?.let(::toProductModels),
            currentVariantId = currentVariantId,
            defaultVariantId = currentVariantId,
            parentId = parentId
        )
    }

    fun toCatalogModels(list: List<ProductCatalogResponse>) = list.mapTo(ArrayList(list.size)) {
        it.toCatalogModel()
    }

    fun ProductsListResponse.toProductsListModel(): Products {
        val models = toCatalogModels(products)
        return Products(models, isLastChunk, totalCount, queryUid)
    }

    fun PromotionalBadgeResponse.toBadgeModel(): PromotionalBadge {
        return PromotionalBadge(title, image, color)
    }
}
