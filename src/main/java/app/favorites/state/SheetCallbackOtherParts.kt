package app.favorites.state

import app.autoorder7.FrequencyValue
import app.events.OrderContentState
import productcard.ProductCardView
import ru.midabex.app.feature_order.auto_order.screen.AutoOrderViewModel
import checkout.model.OrderProduct

// The branches of SheetCallback.invoke that R8 merged in from other parts' lambdas (the product card's favourite
// toggle, the auto-order screen's frequency failure), moved aside and out of the build until those parts come in;
// they go back into the when (kind) of SheetCallback then.
//        when (kind) {
            1 -> {
                val isFavorite = value as Boolean
                val onFavoriteChanged = (owner as ProductCardView).onFavoriteChanged
                // Does nothing when no favourite listener is set.
                onFavoriteChanged?.invoke((payload as OrderProduct).id, isFavorite)
            }
            else -> {
                // The cast only checks that a failure is passed in; the error itself is not used.
                value as Throwable
                val autoOrderViewModel = owner as AutoOrderViewModel
                val content = autoOrderViewModel.currentState as? OrderContentState.Content
                // State is left unchanged unless the current state is Content.
                if (content != null) {
                    val frequencyValue = payload as FrequencyValue
                    autoOrderViewModel.setCurrentState(
                        AutoOrderViewModel.withDerivedState(
                            OrderContentState.withFrequencyType(content, frequencyValue.type, false)
                        )
                    )
                }
            }
