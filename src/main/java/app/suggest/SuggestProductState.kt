package app.suggest

/**
 * All display fields arrive as preformatted strings.
 */
data class SuggestProductState(
    val image: String,
    val badge: String?,
    val price: String,
    val brand: String,
    val title: String,
    val packaging: String,
    val cartButtonState: CartButtonState,
    // The heart's state (the products list's slider draws it; SuggestSlider's onToggleFavorite flips it).
    val hasFavorites: Boolean = false,
)
