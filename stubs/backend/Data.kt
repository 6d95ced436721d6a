// A stand-in for the shop's server, for runs and tests: loader of its data file (stubs/backend/data.json):
// cities, catalog (categories, brands, properties, products with variants), promo codes, contents, shops,
// pickup points, carriers, deliveries, payment and notification types, banners, and the shop's settings (free delivery, bonus and auto-order percents).
package stubs.backend

import java.io.File
import kotlin.math.roundToInt

class City(val id: Int, val shortName: String, val fullName: String, val hasOffices: Boolean, val phone: String,
           val commonPhone: String, val uuid: String, val lat: Double, val lng: Double) {
    fun toJson() = json("id" to id, "shortName" to shortName, "fullName" to fullName, "hasOffices" to hasOffices,
        "phone" to phone, "commonPhone" to commonPhone, "uuid" to uuid)
}

class Category(val id: Int, val parentId: Int?, val name: String, val color: String?, val searchPlaceholder: String?,
               val defaultOrderingId: Int, val cardType: String?)

class Brand(val id: Int, val name: String)
class Property(val id: Int, val title: String, val values: List<Pair<Int, String>>)

class Variant(val id: Int, val product: Product, val title: String, val weight: Int, val basePrice: Int, var stock: Int)

class Product(o: JsonObject, data: StubData) {
    val id = o.int("id")!!
    val categoryId = o.int("categoryId")!!
    val brand: Brand = data.brands.first { it.id == o.int("brandId") }
    val title = o.str("title")!!
    val variantType = o.str("variantType") ?: "weight"
    val discount = o.int("discount") ?: 0
    val properties = o.ints("properties")
    val express = o.bool("express") ?: false
    val engraving = o.bool("engraving") ?: false
    val autoOrder = o.bool("autoOrder") ?: true
    val popularity = o.int("popularity") ?: 0
    val isNew = o.bool("isNew") ?: false
    val vendorCode = o.str("vendorCode")
    val description = o.str("description") ?: ""
    val feedingRates = o.str("feedingRates")
    val ingredients = o.str("ingredients")
    val video = o["video"]
    /** Why the price is reduced without a discount ({"description", "type"}), or null. */
    val reducePriceReason = o["reducePriceReason"]
    val variants: List<Variant> = o.objs("variants").map {
        Variant(it.int("id")!!, this, it.str("title")!!, it.int("weight") ?: 0, it.int("price")!!, it.int("stock") ?: 0)
    }
}

class PromoCode(val code: String, val title: String, val description: String, val percent: Int?, val amount: Int?, val minTotal: Int)

class StubData(root: JsonObject) {
    val cities = root.objs("cities").map {
        City(it.int("id")!!, it.str("shortName")!!, it.str("fullName")!!, it.bool("hasOffices") ?: false, it.str("phone")!!,
            it.str("commonPhone")!!, it.str("uuid")!!, it.dbl("lat")!!, it.dbl("lng")!!)
    }
    val popularCityIds = root.ints("popularCityIds")
    val streets = root.objs("streets")
    val orderings = root.objs("orderings")
    val categories = root.objs("categories").map {
        Category(it.int("id")!!, it.int("parentId"), it.str("name")!!, it.str("color"), it.str("searchPlaceholder"),
            it.int("defaultOrderingId") ?: 1, it.str("cardType"))
    }
    val brands = root.objs("brands").map { Brand(it.int("id")!!, it.str("name")!!) }
    val properties = root.objs("properties").map { p ->
        Property(p.int("id")!!, p.str("title")!!, p.objs("values").map { it.int("id")!! to it.str("title")!! })
    }
    val products: List<Product> = root.objs("products").map { Product(it, this) }
    val promoCodes = root.objs("promoCodes").map {
        PromoCode(it.str("code")!!, it.str("title")!!, it.str("description")!!, it.int("percent"), it.int("amount"), it.int("minTotal") ?: 0)
    }
    val contents = root.objs("contents")
    val shops = root.objs("shops")
    val pickupPoints = root.objs("pickupPoints")
    val carriers = root.objs("carriers")
    val deliveries = root.objs("deliveries")
    val paymentTypes = root.objs("paymentTypes")
    val notificationTypes = root.objs("notificationTypes")
    val banners = root.objs("banners")
    private val settings = root["settings"].obj()
    val freeDeliveryFrom = settings.int("freeDeliveryFrom") ?: 0
    val bonusPercent = settings.int("bonusPercent") ?: 0
    val autoOrderDiscountPercent = settings.int("autoOrderDiscountPercent") ?: 0
    val newUserBonuses = settings.int("newUserBonuses") ?: 0
    val codeLifetime = settings.int("codeLifetime") ?: 60

    fun city(id: Int?): City? = cities.firstOrNull { it.id == id }
    fun variant(id: Int): Variant? = products.firstNotNullOfOrNull { p -> p.variants.firstOrNull { it.id == id } }
    fun product(id: Int): Product? = products.firstOrNull { it.id == id }

    /** Category and all categories below it. */
    fun subtree(id: Int): Set<Int> =
        setOf(id) + categories.filter { it.parentId == id }.flatMap { subtree(it.id) }

    // Prices: the discount cuts the base price; auto-order and bonuses are percents of the price paid.
    fun price(v: Variant): Int = (v.basePrice * (100 - v.product.discount) / 100.0).roundToInt()
    fun oldPrice(v: Variant): Int? = v.basePrice.takeIf { v.product.discount > 0 }
    fun autoOrderPrice(v: Variant): Int = (price(v) * (100 - autoOrderDiscountPercent) / 100.0).roundToInt()
    fun bonuses(v: Variant): Int = price(v) * bonusPercent / 100

    companion object {
        /** From -Dstub.backend.data, else stubs/backend/data.json found from the working folder upwards. */
        fun load(): StubData {
            val file = System.getProperty("stub.backend.data")?.let(::File) ?: run {
                var dir: File? = File(System.getProperty("user.dir")).absoluteFile
                while (dir != null && !File(dir, "stubs/backend/data.json").isFile) dir = dir.parentFile
                File(dir ?: File("."), "stubs/backend/data.json")
            }
            return StubData(Json.parse(file.readText()).obj())
        }
    }
}
