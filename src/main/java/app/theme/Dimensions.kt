package app.theme

import android.content.res.Configuration
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Typography
import androidx.compose.ui.unit.Density
import app.util.lazySize

/**
 * Every size here is a plain Float in dp units, not a Dp value. Callers convert them. A new
 * instance is created on each recomposition of ThemeSurface, so the lazy values are recomputed for
 * each instance.
 */
class Dimensions(
    val density: Density,
    val configuration: Configuration
) {
    val sizeDp52: Float = 52f
    /**
     * With sizeDp52 at 52, this is 52 / 52 = 1. The coerce keeps the width at 1 or more if
     * sizeDp52 is ever lowered.
     */
    val lazyBorderWidth: Lazy<Float> = lazy { (sizeDp52 / 52).coerceAtLeast(1f) }
    val sizeDp1: Float = 1f
    val sizeDp2: Float = 2f
    val sizeDp3: Float = 3f
    val sizeDp4: Float = 4f
    val sizeDp5: Float = 5f
    val sizeDp6: Float = 6f
    val sizeDp7: Float = 7f
    val sizeDp8: Float = 8f
    val sizeDp9: Float = 9f
    val sizeDp10: Float = 10f
    val sizeDp11: Float = 11f
    val sizeDp12: Float = 12f
    val sizeDp13: Float = 13f
    val sizeDp14: Float = 14f
    val sizeDp15: Float = 15f
    val sizeDp16: Float = 16f
    val sizeDp17: Float = 17f
    val sizeDp18: Float = 18f
    val sizeDp20: Float = 20f
    val sizeDp21: Float = 21f
    val sizeDp22: Float = 22f
    val sizeDp24: Float = 24f
    val sizeDp25: Float = 25f
    val sizeDp26: Float = 26f
    val sizeDp28: Float = 28f
    val sizeDp30: Float = 30f
    val sizeDp32: Float = 32f
    val sizeDp33: Float = 33f
    val sizeDp36: Float = 36f
    val sizeDp37: Float = 37f
    val sizeDp40: Float = 40f
    val sizeDp44: Float = 44f
    val sizeDp48: Float = 48f
    val sizeDp53: Float = 53f
    /**
     * Values declared as an Alt of another size copy it once at construction. They do not follow
     * later changes, since everything here is a val.
     */
    val sizeDp52Alt: Float = sizeDp52
    val sizeDp46: Float = 46f
    val sizeDp42: Float = 42f
    val sizeDp36Alt: Float = sizeDp36
    val sizeDp32Alt: Float = sizeDp32
    val sizeDp52Alt2: Float = sizeDp52
    val sizeDp35: Float = 35f
    val sizeDp4Alt: Float = sizeDp4
    val sizeDp26Alt: Float = sizeDp26
    val sizeDp100: Float = 100f
    val sizeDp59: Float = 59f
    val sizeDp103: Float = 103f
    /**
     * 103 * 0.9 = 92.7, so the name shows the rounded value.
     */
    val sizeDp92: Float = sizeDp103 * 0.9f
    val sizeDp90: Float = 90f
    /**
     * 90 * 0.9 = 81.
     */
    val sizeDp81: Float = sizeDp90 * 0.9f
    val sizeDp118: Float = 118f
    val sizeDp164: Float = 164f
    val sizeDp64: Float = 64f
    val sizeDp69: Float = 69f
    val sizeDp64Alt: Float = sizeDp64
    val sizeDp69Alt: Float = sizeDp69
    val sizeDp11Alt: Float = sizeDp11
    val sizeDp36Alt2: Float = sizeDp36Alt
    val sizeDp36Alt3: Float = sizeDp36Alt2
    val sizeDp38: Float = 38f
    val sizeDp90Alt: Float = sizeDp90
    val sizeDp187: Float = 187f
    val sizeDp162: Float = 162f

    val lazyCardShape: Lazy<RoundedCornerShape> = lazy { RoundedCornerShape(sizeDp24) }
    /**
     * LazyThreadSafetyMode.NONE does no locking. It must be first read from a single thread, such
     * as the composition thread.
     */
    val lazyTypography: Lazy<Typography> = lazy(LazyThreadSafetyMode.NONE) { Typography() }

    val sizeDp48Alt: Float = sizeDp48

    val sizeDp225: Float = 225f
    val sizeDp220: Float = 220f
    val sizeDp160: Float = 160f

    val sizeRoundedSmall = lazySize(136f, sizeDp100)
    val sizeRoundedLarge = lazySize(246f, 180f)
    val sizeRoundedMedium = lazySize(136f, sizeDp100)
    val sizeRoundedTiny = lazySize(sizeDp44, 55f)

    val sizeDp72: Float = 72f
    val sizeDp30Alt: Float = sizeDp30
    val sizeDp77: Float = 77f
    val sizeDp28Alt: Float = sizeDp28
    val sizeDp296: Float = 296f

    /**
     * NONE mode applies here too, so read it from a single thread only.
     */
    val lazyElevationShape: Lazy<RoundedCornerShape> = lazy(LazyThreadSafetyMode.NONE) {
        RoundedCornerShape(sizeDp4Alt)
    }

    val fractionHalf: Double = 0.5

    val sizeDp129: Float = 129f
    val sizeDp100Alt: Float = sizeDp100
    val sizeDp189: Float = 189f

    val sizeDp122: Float = 122f

    val sizeRoundedWide = lazySize(sizeDp32Alt, sizeDp40)
}
