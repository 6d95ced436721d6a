package app.favorites.state

import productcard.ProductCardView
import checkout.model.OrderProduct

// The branch of SheetCallback.invoke that R8 merged in from the product card's favourite toggle, moved aside and out of
// the build for good: productcard.ProductCardView is declared nowhere and nothing builds a SheetCallback of kind 1.
private fun SheetCallback.otherKinds(value: Any?) {
        when (kind) {
            1 -> {
                val isFavorite = value as Boolean
                val onFavoriteChanged = (owner as ProductCardView).onFavoriteChanged
                // Does nothing when no favourite listener is set.
                onFavoriteChanged?.invoke((payload as OrderProduct).id, isFavorite)
            }
        }
}
