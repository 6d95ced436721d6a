// A stand-in for the shop's server, for runs and tests: the catalog API (petshop/network/api/CatalogApi):
// category tree, product list with filters, sorting, search and paging, filter ranges, product variants,
// suggestions; and the product views (ProductBaseResponse, ProductCatalogResponse, ProductDetailsResponse)
// that the cart and favorites answers reuse.
package stubs.backend

import java.time.YearMonth
import java.time.ZoneOffset

object ProductViews {
    fun image(r: Request, p: Product, n: Int = 1) = "${r.backend.url}static/img/product-${p.id}-$n.png"

    fun discount(p: Product) = if (p.discount == 0) null else json(
        "value" to p.discount,
        "expirationDate" to Sessions.date(YearMonth.now(ZoneOffset.UTC).atEndOfMonth().atTime(23, 59, 59).atOffset(ZoneOffset.UTC)),
    )

    fun badges(p: Product) = listOfNotNull(
        if (p.discount > 0) json("title" to "-${p.discount}%", "color" to "#E53935") else null,
        if (p.isNew) json("title" to "Новинка", "color" to "#43A047") else null,
    )

    fun isFavorite(user: UserState?, v: Variant) = user != null && (v.id in user.favorites || v.product.id in user.favorites)

    /** ProductBaseResponse of a variant; the cart fields come from the caller's regular cart. */
    fun base(r: Request, v: Variant, user: UserState?, cart: Cart? = user?.cart): MutableMap<String, Any?> {
        val d = r.data
        val p = v.product
        val line = cart?.lines?.firstOrNull { it.variantId == v.id }
        return json(
            "id" to v.id, "price" to d.price(v), "oldPrice" to d.oldPrice(v), "autoOrderPrice" to d.autoOrderPrice(v),
            "oldAutoOrderPrice" to d.oldPrice(v)?.let { d.price(v) }, "bonuses" to d.bonuses(v), "variantTitle" to v.title,
            "availableCount" to v.stock, "countInCart" to (line?.count ?: 0), "cartProductId" to line?.id,
            "brandName" to p.brand.name, "badges" to badges(p), "title" to p.title, "thumbnails" to listOf(image(r, p)),
            "hasFavorites" to isFavorite(user, v), "discount" to discount(p), "availableExpress" to (p.express && v.stock > 0),
        )
    }

    /** The variant shown first: the asked one, else the first in stock, else the first. */
    fun current(p: Product, variantId: Int? = null) =
        p.variants.firstOrNull { it.id == variantId } ?: p.variants.firstOrNull { it.stock > 0 } ?: p.variants.first()

    /** ProductCatalogResponse: all variants of the product. */
    fun catalog(r: Request, p: Product, user: UserState?, variantId: Int? = null) = json(
        "variants" to p.variants.map { base(r, it, user) }, "currentVariantId" to current(p, variantId).id, "parentId" to p.id,
    )

    /** ProductDetailsResponse of a variant. */
    fun details(r: Request, v: Variant, user: UserState?): JsonObject {
        val p = v.product
        return base(r, v, user).apply {
            put("description", p.description)
            p.feedingRates?.let { put("feedingRates", it) }
            p.ingredients?.let { put("ingredients", it) }
            p.video?.let { put("video", it) }
            p.reducePriceReason?.let { put("reducePriceReason", it) }
            put("images", listOf(image(r, p, 1), image(r, p, 2)))
            p.vendorCode?.let { put("vendorCode", it) }
            put("link", "https://petshop.example/product/${v.id}")
        }
    }
}

object CatalogRoutes : Routes {
    /**
     * Products matching the category (with its subcategories), the query and the body's filters; a banner's list names its
     * entities by id: the promotion (the banner's first entity's name) finds the banner, whose kind says what they are (a
     * category banner's: categories, with their subcategories; a brand's: brands; else products or their variants).
     */
    fun select(r: Request, category: Int?, query: String?, filters: JsonObject, withRanges: Boolean = true): List<Product> {
        val d = r.data
        val cats = category?.let { d.subtree(it) }
        val words = query.orEmpty().lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }
        val ids = filters["productIdList"]?.let { filters.ints("productIdList") }
        val kind = d.banners.firstOrNull { it.objs("entityData").firstOrNull()?.str("name") == filters.str("promotion") }?.str("entityType")
        return d.products.filter { p ->
            (cats == null || p.categoryId in cats) &&
                (ids == null || when (kind) {
                    "category" -> ids.any { p.categoryId in d.subtree(it) }
                    "brand" -> p.brand.id in ids
                    else -> p.id in ids || p.variants.any { it.id in ids }
                }) &&
                words.all { w -> "${p.title} ${p.brand.name}".lowercase().contains(w) } &&
                (!withRanges || p.variants.any { v ->
                    val price = d.price(v)
                    (filters.int("minPrice")?.let { price >= it } ?: true) && (filters.int("maxPrice")?.let { price <= it } ?: true) &&
                        (filters.int("minWeight")?.let { v.weight >= it } ?: true) && (filters.int("maxWeight")?.let { v.weight <= it } ?: true)
                }) &&
                filters.objs("properties").all { prop ->
                    val wanted = prop.objs("values").mapNotNull { it.int("id") }
                    wanted.isEmpty() || (if (prop.int("id") == BRAND) p.brand.id in wanted else p.properties.any { it in wanted })
                }
        }
    }

    fun sort(r: Request, list: List<Product>, orderingId: Int?): List<Product> {
        val d = r.data
        val minPrice = { p: Product -> p.variants.minOf { d.price(it) } }
        return when (orderingId) {
            2 -> list.sortedBy(minPrice)
            3 -> list.sortedByDescending(minPrice)
            4 -> list.sortedBy { it.title }
            5 -> list.sortedByDescending { it.discount }
            else -> list.sortedByDescending { it.popularity }
        }
    }

    /** Page (from 1) of count items. */
    fun <T> page(list: List<T>, page: Int?, count: Int?): List<T> {
        val size = (count ?: 20).coerceAtLeast(1)
        return list.drop(((page ?: 1).coerceAtLeast(1) - 1) * size).take(size)
    }

    const val BRAND = 1

    /** CategoriesResponse: the categories under parent (the top ones for null), with their subcategories. */
    fun categories(r: Request, parent: Int?): JsonObject {
        val d = r.data
        if (parent != null && d.categories.none { it.id == parent }) notFound("Категория не найдена")
        return json(
            "categories" to d.categories.filter { it.parentId == parent }.map { c ->
                json("id" to c.id, "name" to c.name, "image" to "${r.backend.url}static/img/category-${c.id}.png", "color" to c.color,
                    "searchPlaceholder" to c.searchPlaceholder, "defaultOrderingId" to c.defaultOrderingId,
                    "subcategories" to d.categories.filter { it.parentId == c.id }.map { s ->
                        json("id" to s.id, "name" to s.name, "image" to "${r.backend.url}static/img/category-${s.id}.png",
                            "searchPlaceholder" to s.searchPlaceholder, "defaultOrderingId" to s.defaultOrderingId,
                            "isLeaf" to d.categories.none { it.parentId == s.id }, "cardType" to s.cardType)
                    })
            },
            "orderingList" to d.orderings.map { json("id" to it.int("id"), "name" to it.str("name")) },
        )
    }

    override fun register(router: Router) {
        router.get("/api/v4/mobile/catalog/categories/") { r -> ok(categories(r, r.qInt("parentCategory"))) }

        router.post("/api/v4/mobile/catalog/products/") { r ->
            val all = sort(r, select(r, r.qInt("category"), r.q("query"), r.json), r.qInt("orderingId"))
            val count = r.qInt("count") ?: 20
            val items = page(all, r.qInt("page"), count)
            val user = r.userOrNull
            ok(json(
                "products" to items.map { ProductViews.catalog(r, it, user) },
                "isLastChunk" to ((r.qInt("page") ?: 1).coerceAtLeast(1) * count >= all.size),
                "totalCount" to all.size,
                "queryUid" to (r.q("queryUid")?.takeIf { it.isNotEmpty() } ?: "q-${r.q("query").orEmpty().hashCode().toUInt()}"),
            ))
        }

        router.post("/api/v3/mobile/catalog/filters/") { r ->
            val d = r.data
            val found = select(r, r.qInt("category"), r.q("query"), emptyMap(), withRanges = false)
            val variants = found.flatMap { it.variants }
            val prices = variants.map { d.price(it) }
            val weights = variants.map { it.weight }
            fun points(values: List<Int>): List<Int> {
                val lo = values.minOrNull() ?: 0
                val hi = values.maxOrNull() ?: 0
                return (0..4).map { lo + (hi - lo) * it / 4 }.distinct()
            }
            val brandValues = found.map { it.brand }.distinctBy { it.id }.sortedBy { it.name }
            val props = listOf(json("id" to BRAND, "title" to "Бренд", "isExcluded" to false,
                "values" to brandValues.map { json("id" to it.id, "title" to it.name) })) +
                d.properties.mapNotNull { prop ->
                    val values = prop.values.filter { (id, _) -> found.any { id in it.properties } }
                    if (values.isEmpty()) null else json("id" to prop.id, "title" to prop.title, "isExcluded" to false,
                        "values" to values.map { (id, title) -> json("id" to id, "title" to title) })
                }
            ok(json("filters" to json(
                "minPrice" to (prices.minOrNull() ?: 0), "maxPrice" to (prices.maxOrNull() ?: 0), "pricePoints" to points(prices),
                "weightPoints" to points(weights), "minWeight" to (weights.minOrNull() ?: 0), "maxWeight" to (weights.maxOrNull() ?: 0),
                "properties" to if (found.isEmpty()) emptyList() else props,
            )))
        }

        router.get("/api/v3/mobile/catalog/products/{id}/") { r ->
            val d = r.data
            val id = r.paramInt("id")
            val v = d.variant(id) ?: d.product(id)?.let { ProductViews.current(it) }
                ?: throw ApiError(404, "product_not_found", "Товар не найден")
            val user = r.userOrNull
            ok(json(
                "parentId" to v.product.id, "variantType" to v.product.variantType,
                "variants" to listOf(v) .plus(v.product.variants - v).map { ProductViews.details(r, it, user) },
            ))
        }

        router.get("/api/v4/mobile/catalog/products/suggest/") { r ->
            val d = r.data
            val user = r.userOrNull
            val productId = r.qInt("productId")
            val origin = productId?.let { d.variant(it)?.product ?: d.product(it) }
            val inCart = user?.cart?.lines?.mapNotNull { d.variant(it.variantId)?.product }.orEmpty()
            val type = r.q("type").orEmpty()
            val (title, list) = when (type) {
                "similar" -> "Похожие товары" to d.products.filter { origin != null && it.categoryId == origin.categoryId && it != origin }
                "joint_buying" -> "С этим товаром покупают" to d.products.filter {
                    origin != null && it.categoryId != origin.categoryId &&
                        d.categories.first { c -> c.id == it.categoryId }.parentId == d.categories.first { c -> c.id == origin.categoryId }.parentId
                }
                "addition" -> "Не забудьте добавить" to d.products.filter { it !in inCart && it.categoryId in inCart.map { p -> p.categoryId }.toSet() }
                    .ifEmpty { d.products.filter { it !in inCart } }
                else -> "Рекомендуем" to d.products.filter { it.discount > 0 || it.isNew }
            }
            val all = list.filter { p -> p.variants.any { it.stock > 0 } }.sortedByDescending { it.popularity }
            val multiplicity = (r.qInt("multiplicity") ?: 1).coerceAtLeast(1)
            val items = page(all, r.qInt("page"), r.qInt("count")).let { it.take(it.size / multiplicity * multiplicity) }
            ok(json(
                "title" to title, "backgroundColor" to "#FFF3E0", "count" to items.size, "totalCount" to all.size,
                "page" to (r.qInt("page") ?: 1), "products" to items.map { ProductViews.catalog(r, it, user) },
            ))
        }
    }
}
