// A stand-in for the shop's server, for runs and tests: the favorites API (petshop/network/api/FavoritesApi):
// each user's favorite products, paged, with their count.
package stubs.backend

object FavoritesRoutes : Routes {
    private fun variant(r: Request, id: Int?): Variant =
        id?.let { r.data.variant(it) ?: r.data.product(it)?.let { p -> ProductViews.current(p) } }
            ?: throw ApiError(404, "product_not_found", "Товар не найден")

    override fun register(router: Router) {
        router.get("/api/v4/mobile/favorites/") { r ->
            val user = r.user
            val all = user.favorites.toList().reversed().mapNotNull { id -> r.data.variant(id) ?: r.data.product(id)?.let { ProductViews.current(it) } }
            val page = (r.qInt("page") ?: 1).coerceAtLeast(1)
            val items = CatalogRoutes.page(all, page, r.qInt("count"))
            ok(json("products" to items.map { ProductViews.catalog(r, it.product, user, it.id) }, "totalCount" to all.size,
                "count" to items.size, "page" to page))
        }
        router.put("/api/v4/mobile/favorites/") { r ->
            val user = r.user
            val v = variant(r, r.json.int("productId"))
            user.favorites += r.json.int("productId")!!
            ok(json("product" to ProductViews.base(r, v, user)))
        }
        router.delete("/api/v4/mobile/favorites/") { r ->
            val user = r.user
            val v = variant(r, r.qInt("productId"))
            user.favorites -= setOf(v.id, v.product.id, r.qInt("productId")!!)
            ok(json("product" to ProductViews.base(r, v, user)))
        }
        router.get("/api/v4/mobile/favorites/count/") { r -> ok(json("count" to r.user.favorites.size)) }
    }
}
