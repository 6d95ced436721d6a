// A stand-in for the shop's server, for runs and tests: the cart API (petshop/network/api/CartApi), the
// regular cart (v3) and the express cart (v5): add, edit, delete, engraving, promo codes from the data file,
// bonus write-off capped by the balance, every total recomputed from the lines.
package stubs.backend

/**
 * Prices, stock, promo codes and bonus rates come from the data file through r.data. The cart, its
 * lines and the bonus balance live in the user's in-memory state. view recomputes every total on
 * each call, and nothing is reserved: stock is only compared with the data file's count, and
 * nothing here lowers it when lines are added.
 */
object CartRoutes : Routes {

    private fun ready(r: Request, line: CartLine): Boolean = r.data.variant(line.variantId)!!.let { it.stock > 0 && line.count <= it.stock }

    /** CartDetailsResponse of the cart, computed from its lines, promo code, bonuses and auto-order switch. */
    fun view(r: Request, user: UserState, cart: Cart, express: Boolean): JsonObject {
        val d = r.data
        val lines = cart.lines.map { it to d.variant(it.variantId)!! }
        val counted = lines.filter { (l, _) -> ready(r, l) }
        val preliminary = counted.sumOf { (l, v) -> (d.oldPrice(v) ?: d.price(v)) * l.count }
        val promotions = counted.sumOf { (l, v) -> ((d.oldPrice(v) ?: d.price(v)) - d.price(v)) * l.count }
        val autoOrderOn = !express && cart.autoOrderStatus == "on" && counted.isNotEmpty()
        val autoOrder = if (autoOrderOn) counted.filter { it.second.product.autoOrder }.sumOf { (l, v) -> (d.price(v) - d.autoOrderPrice(v)) * l.count } else 0
        val subtotal = preliminary - promotions - autoOrder
        val promo = cart.promoCode?.let { code -> d.promoCodes.firstOrNull { it.code == code } }
        val promoValid = promo != null && subtotal >= promo.minTotal && subtotal > 0
        val promoDiscount = if (!promoValid) 0 else promo!!.percent?.let { subtotal * it / 100 } ?: minOf(promo.amount ?: 0, subtotal)
        val used = minOf(cart.bonuses, user.bonusBalance, subtotal - promoDiscount).coerceAtLeast(0)
        val total = subtotal - promoDiscount - used
        val forFree = (d.freeDeliveryFrom - total).coerceAtLeast(0)
        val informers = listOfNotNull(
            if (forFree > 0 && counted.isNotEmpty()) json("type" to "delivery", "name" to "Бесплатная доставка",
                "caption" to "$forFree ₽", "description" to "Добавьте товаров на $forFree ₽, и доставка будет бесплатной") else null,
            if (promo != null && !promoValid) json("type" to "promocode", "name" to "Промокод ${promo.code} не действует",
                "description" to "Промокод действует на заказ от ${promo.minTotal} ₽") else null,
            if (counted.size < lines.size) json("type" to "general", "name" to "Не все товары в наличии",
                "description" to "Товары, которых нет в нужном количестве, не войдут в заказ") else null,
        )
        return json(
            "cartProducts" to lines.map { (l, v) -> line(r, user, cart, l, v, express) },
            "autoOrderStatus" to if (express || lines.isEmpty()) "unavailable" else cart.autoOrderStatus,
            "availableBonuses" to user.bonusBalance,
            "receipt" to json(
                "productsCount" to counted.sumOf { it.first.count }, "totalWeight" to counted.sumOf { (l, v) -> v.weight * l.count },
                "preliminaryPrice" to preliminary, "promotionsDiscount" to promotions, "autoOrderDiscount" to autoOrder,
                "usedBonuses" to used, "debitedBonuses" to counted.sumOf { (l, v) -> d.bonuses(v) * l.count },
                "debitedBonusesAutoOrder" to counted.sumOf { (l, v) -> d.autoOrderPrice(v) * d.bonusPercent / 100 * l.count },
                "totalPrice" to total, "promocodeDiscount" to promoDiscount,
            ),
            "promoCode" to promo?.let { json("code" to it.code, "description" to it.description, "title" to it.title) },
            "forFreeDelivery" to forFree,
            "availableOrder" to counted.isNotEmpty(),
            "informers" to informers,
        )
    }

    private fun line(r: Request, user: UserState, cart: Cart, l: CartLine, v: Variant, express: Boolean): JsonObject {
        val d = r.data
        val p = v.product
        return json(
            "productId" to v.id, "type" to if (ready(r, l)) "ready" else "notAvailable", "canBeEngraved" to p.engraving,
            "engraving" to if (!p.engraving) null else json("id" to l.id, "lines" to (0 until 2).map { i ->
                json("index" to i, "maxSymbols" to 20, "minSymbols" to 0, "text" to l.engraving?.getOrNull(i).orEmpty())
            }),
            "autoOrderAvailable" to (!express && p.autoOrder), "autoOrderBonuses" to if (express) null else d.autoOrderPrice(v) * d.bonusPercent / 100,
            "title" to p.title, "thumbnails" to listOf(ProductViews.image(r, p)), "id" to l.id, "price" to d.price(v),
            "bonuses" to d.bonuses(v), "variantTitle" to v.title, "availableCount" to v.stock, "brandName" to p.brand.name,
            "discount" to ProductViews.discount(p), "variants" to p.variants.map { ProductViews.base(r, it, user, cart) },
            "currentVariantId" to v.id, "oldPrice" to d.oldPrice(v), "autoOrderPrice" to d.autoOrderPrice(v),
            "oldAutoOrderPrice" to d.oldPrice(v)?.let { d.price(v) }, "countInCart" to l.count, "cartProductId" to l.id,
            "badges" to ProductViews.badges(p), "hasFavorites" to ProductViews.isFavorite(user, v), "isChanged" to false,
        )
    }

    /** Adds count of the product (a variant id, or a product id meaning its current variant); the same product twice adds up. */
    fun add(r: Request, user: UserState, cart: Cart, express: Boolean): JsonObject {
        val d = r.data
        val id = r.json.int("productId") ?: badRequest("bad_request", "Не указан товар")
        val count = r.json.int("count") ?: 1
        if (count <= 0) badRequest("bad_request", "Количество должно быть больше нуля")
        val v = d.variant(id) ?: d.product(id)?.let { ProductViews.current(it) } ?: throw ApiError(404, "product_not_found", "Товар не найден")
        if (express && user.expressAddressId == null) throw ApiError(400, "address_express_not_found", "Укажите адрес экспресс-доставки")
        if (express && !v.product.express) badRequest("product_not_available", "Товар недоступен для экспресс-доставки")
        if (v.stock <= 0) badRequest("product_not_available", "Товара нет в наличии")
        val line = cart.lines.firstOrNull { it.variantId == v.id }
            ?: CartLine(r.backend.sessions.newId(), v.id, 0).also { cart.lines += it }
        line.count = minOf(line.count + count, v.stock)
        return json("id" to line.id, "cart" to view(r, user, cart, express))
    }

    private fun edit(r: Request, user: UserState, cart: Cart, express: Boolean): JsonObject {
        val line = cart.line(r.paramInt("cartProductId"))
        val count = r.json.int("count") ?: badRequest("bad_request", "Не указано количество")
        if (count <= 0) cart.lines.remove(line) else line.count = minOf(count, r.data.variant(line.variantId)!!.stock.coerceAtLeast(1))
        return json("cart" to view(r, user, cart, express))
    }

    private fun remove(r: Request, user: UserState, cart: Cart, express: Boolean): JsonObject {
        cart.lines.remove(cart.line(r.paramInt("cartProductId")))
        return json("cart" to view(r, user, cart, express))
    }

    override fun register(router: Router) {
        router.get("/api/v3/mobile/cart/") { r -> r.user.let { ok(view(r, it, it.cart, false)) } }
        router.post("/api/v3/mobile/cart/product/") { r -> r.user.let { ok(add(r, it, it.cart, false)) } }
        router.put("/api/v3/mobile/cart/product/{cartProductId}/") { r -> r.user.let { ok(edit(r, it, it.cart, false)) } }
        router.delete("/api/v3/mobile/cart/product/{cartProductId}/") { r -> r.user.let { ok(remove(r, it, it.cart, false)) } }

        router.put("/api/v3/mobile/cart/promocode/") { r ->
            val user = r.user
            val code = r.json.str("code").orEmpty().trim()
            if (code.isEmpty()) {
                user.cart.promoCode = null
            } else {
                val promo = r.data.promoCodes.firstOrNull { it.code.equals(code, ignoreCase = true) }
                    ?: badRequest("promo_code_not_found", "Промокод «$code» не найден")
                if (user.cart.lines.isEmpty()) badRequest("empty_cart", "Корзина пуста")
                val subtotal = view(r, user, user.cart, false)["receipt"].obj().let {
                    it.int("preliminaryPrice")!! - it.int("promotionsDiscount")!! - it.int("autoOrderDiscount")!!
                }
                if (subtotal < promo.minTotal) badRequest("promo_code_not_valid", "Промокод действует на заказ от ${promo.minTotal} ₽")
                user.cart.promoCode = promo.code
            }
            ok(json("cart" to view(r, user, user.cart, false)))
        }

        router.put("/api/v3/mobile/cart/bonuses/") { r ->
            val user = r.user
            val bonuses = r.json.int("bonuses") ?: badRequest("bad_request", "Не указано количество бонусов")
            if (bonuses < 0) badRequest("bad_request", "Количество бонусов не может быть отрицательным")
            user.cart.bonuses = minOf(bonuses, user.bonusBalance)
            ok(json("cart" to view(r, user, user.cart, false)))
        }

        router.put("/api/v3/mobile/cart/engraving/{cartProductId}/{engravingId}/") { r ->
            val user = r.user
            val line = engravable(r, user)
            val lines = r.json["lines"].list().map { it?.toString().orEmpty() }
            if (lines.size > 2 || lines.any { it.length > 20 }) badRequest("bad_request", "Не больше 2 строк по 20 символов")
            line.engraving = lines.toMutableList()
            ok(json("cart" to view(r, user, user.cart, false)))
        }
        router.delete("/api/v3/mobile/cart/engraving/{cartProductId}/{engravingId}/") { r ->
            val user = r.user
            engravable(r, user).engraving = null
            ok(json("cart" to view(r, user, user.cart, false)))
        }

        router.get("/api/v5/mobile/express-cart/") { r -> r.user.let { ok(view(r, it, it.expressCart, true)) } }
        router.post("/api/v5/mobile/express-cart/product/") { r -> r.user.let { ok(add(r, it, it.expressCart, true)) } }
        router.put("/api/v5/mobile/express-cart/product/{cartProductId}/") { r -> r.user.let { ok(edit(r, it, it.expressCart, true)) } }
        router.delete("/api/v5/mobile/express-cart/product/{cartProductId}/") { r -> r.user.let { ok(remove(r, it, it.expressCart, true)) } }
    }

    private fun engravable(r: Request, user: UserState): CartLine {
        val line = user.cart.line(r.paramInt("cartProductId"))
        // The engraving id this stub hands out is the cart line's own id (see line), so the path's
        // two ids must match.
        if (!r.data.variant(line.variantId)!!.product.engraving || r.paramInt("engravingId") != line.id) notFound("Гравировка не найдена")
        return line
    }
}
