package mapper

import app.catalog.model.CategoryInfo
import app.catalog.model.SubcategoryInfo
import ru.teldevex.petshop.network.models.response.CategoryResponse
import ru.teldevex.petshop.network.models.type.CategoryCardSizeType

// Moved here from MappersKt.kt (listed: cart3/zxing code merged in), so the catalog home's categories map while that file is out.
@Suppress("NOTHING_TO_INLINE")
internal inline fun CategoryResponse.toCategory() = CategoryInfo(
    id = id,
    name = name,
    defaultOrderingId = defaultOrderingId,
    image = image,
    color = color,
    searchPlaceholder = searchPlaceholder,
    subcategories = subcategories.map {
        SubcategoryInfo(
            id = it.id,
            name = it.name,
            image = it.image,
            searchPlaceholder = it.searchPlaceholder,
            defaultOrderingId = it.defaultOrderingId,
            isLeaf = it.isLeaf,
            cardSizeType = it.cardType ?: CategoryCardSizeType.LONG
        )
    }
)
