/*
 * Builds one function object that does one of two jobs, picked by kind. With kind 0 it fills a
 * lazy list with the brand screen's rows from a search content state. With any other kind it runs
 * once per animation frame and moves a collapsing toolbar's offset. The constructor fields are
 * untyped and are cast inside invoke, so their meaning depends on kind, and a wrong pairing throws
 * a ClassCastException when invoked.
 */
package app.ui.brands

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyListScope
import app.shop.SearchState
import app.listeners2.PetshopSliderActions
import kotlin.jvm.internal.Ref
import app.layout.CollapsingToolbarState

class BrandListContent(val state: Any?, val  scope: Any? , val onSelect: Any?, val kind:Int): Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {

        return when (kind)
        {
            0 ->{
               val bananas = p1 as LazyListScope
               val bananas2 = state as SearchState.Content
                bananas.item(content = ListItemSamples.sampleSpacer)
                bananas.item(content = ListItemSamples.topSpacerSample)
                // The brands row is added only when the content has at least one category; the
                // spacers around it are added either way.
                if (!(bananas2.categories.isEmpty())) {
                    bananas.item { BrandsItem(bananas2, scope as PetshopSliderActions) }
                }
                bananas.item(content = ListItemSamples.bottomSpacerSample)
                bananas.item { SlidesItem(bananas2, onSelect as Function1<Any?, Any?>) }

                bananas.item(content = ListItemSamples.endSpacerSample)
                bananas.item { EndItem(bananas2) }

                Unit
            }
            else ->{
            val bananas3 = p1 as AnimationScope<Float, AnimationVector1D>
                    val f = bananas3.value
                    val iy2 = (state as Ref.FloatRef)
                    // The step is the change in the animation value since the last frame, which is
                    // held in the float ref; for example, a last value of 10 and a current value
                    // of 14 give a step of 4.
                    val bananas8 = (f - iy2.element)
                    val id11 = (scope as CollapsingToolbarState).offset

                    // Moves the toolbar offset by the decay step, clamped between its minimum and 0
                    val bananas13 = id11.floatValue
                    id11.floatValue = (bananas13 + bananas8).coerceIn((scope as CollapsingToolbarState).minOffset.floatValue, 0.0f)
                    // This is how much of the step the offset actually took; for example, offset
                    // -20, minimum -30 and step -15 clamp to -30, so it took -10 and the 5 left
                    // over cancels below.
                    val id21 = (id11.floatValue - bananas13)
                    // Storing the current value means the next frame's step counts only new
                    // movement.
                    iy2.element = bananas3.value
                    val id27 = bananas3.velocity
                    (onSelect as Ref.FloatRef).element = id27
                    // Stops the animation once the offset no longer absorbs the whole step
                    if (Math.abs((bananas8 - id21)) > 0.5f) {
                        bananas3.cancelAnimation()
                    }
                    Unit
            }

            }


    }

}
