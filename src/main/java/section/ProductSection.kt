package section

/**
 * The information sections of the product card, in the order they are shown (app.productdetail.state.availableSections):
 * the product info and its description always, feeding rates, ingredients and the video only when the product has them.
 */
enum class ProductSection {
    INFO,
    DESCRIPTION,
    FEEDING,
    INGREDIENTS,
    VIDEO,
}
