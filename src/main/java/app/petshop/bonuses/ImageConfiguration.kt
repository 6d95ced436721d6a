package app.petshop.bonuses

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.DpSize

sealed class ImageConfiguration {
    abstract val maxImages: Int

    /**
     * Every slot uses the given size, independent of screen width.
     */
    class FixedSize(
        override val maxImages: Int,
        val size: DpSize
    ): ImageConfiguration()
    /**
     * @param maxImages number of image slots shown
     * @param widthFraction will help to calculate size given screenWidthDp * widthFraction
     * @param aspectRatio to calculate height by multiplying by the width
     */
    class Adaptive(
        override val maxImages: Int = 6,
        val widthFraction: Float = 0.11733333f,
        val aspectRatio: Float = 1.2727273f,
    ): ImageConfiguration()

    companion object {
        /** [maxImages] slots of [size] each (the order card's product images). */
        fun create(maxImages: Int, size: DpSize): ImageConfiguration = FixedSize(maxImages, size)

        @Composable
        fun rememberImageConfiguration(maxImages: Int, size: DpSize) = remember(maxImages, size) {
            ImageConfiguration.FixedSize(
                maxImages,
                size,
            )
        }
    }
}
