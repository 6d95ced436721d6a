/*
 * Defines the app's color palettes as two Colors instances, lightColors and darkColors, plus five
 * gradient builders that supply their Brush-typed entries. ThemeSurface picks one palette through
 * its isDark flag and provides it through LocalColorScheme, which falls back to darkColors when
 * nothing is provided. Compose reads each Color literal here as 0xAARRGGBB. Both palettes are
 * built once, when the object is first touched, and their references stay fixed after that.
 */
package app.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Being an object, its vals are set up on first access. The builder calls inside the two palettes
 * run at that moment, not once per composition.
 */
object ColorSchemes {

    /**
     * Each call returns a new Brush. No start or end is passed, so linearGradient's defaults run
     * the gradient diagonally from the top-left corner to the bottom-right corner of whatever area
     * it fills. Both palettes use it as bonusesCardBackground.
     */
    fun buildBackgroundBrush(): Brush = Brush.linearGradient(
        colors = listOf(Color(0xFF213B5E), Color(0xFF136AA9))
    )

    /**
     * A diagonal two-stop gradient like buildBackgroundBrush. Both palettes use it for
     * bonusesButtonBackground.
     */
    fun buildSurfaceBrush(): Brush = Brush.linearGradient(
        colors = listOf(Color(0xFFE35100), Color(0xFFFFA447))
    )

    /**
     * verticalGradient spreads its two stops from the top edge to the bottom edge of the drawn
     * area. This brush fills buttons.primary.
     */
    fun buildPrimaryBrush(): Brush = Brush.verticalGradient(
        listOf(
            Color(0xFF36D86D),
            Color(0xFF12B052)
        )
    )

    /**
     * A top-to-bottom gradient like buildPrimaryBrush, used for buttons.accent.
     */
    fun buildAccentBrush(): Brush = Brush.verticalGradient(
        listOf(Color(0xFF3F87FB), Color(0xFF0351CE))
    )

    /**
     * A diagonal gradient used for buttons.dangerous. Because these builders are functions rather
     * than vals, lightColors and darkColors each hold their own Brush instances.
     */
    fun buildErrorBrush(): Brush = Brush.linearGradient(
        colors = listOf(Color(0xFFFF4FCE), Color(0xFFF42591))
    )

    /**
     * Mixes plain Colors with Brushes: waveLineDivider, the two bonuses entries and three of the
     * button entries are passed gradients, so code that reads them must draw with a Brush overload
     * such as Modifier.background(brush). waveLineDivider's horizontalGradient runs from the left
     * edge to the right edge. Several sub-palettes repeat one literal across fields, so changing a
     * shade means editing each occurrence.
     */
    val lightColors: Colors = Colors(
        background = Color(0xFFFFFFFF),
        bottomSheetLine = Color(0xFFC7C7CC),
        promoCodeDivider = Color(0xFF7EACF4),
        waveLineDivider = Brush.horizontalGradient(
            listOf(Color(0xFFE7E7E7), Color(0xFFFFFFFF))
        ),
        barcode = Color(0xFFFFFFFF),
        switch = Colors.Switch(
            color1 = Color(0xFFFFFFFF),
            color2 = Color(0xFF12B052),
            color3 = Color(0xFFE7E7E7)
        ),
        bonusesCardBackground = buildBackgroundBrush(),
        bonusesButtonBackground = buildSurfaceBrush(),
        notifications = Colors.Notifications(Color(0xFF74518E), Color(0xFFD44D4D)),
        icons = Colors.Icons(
            primary = Color(0xFF12B052),
            muted = Color(0xFFB9B9B9),
            accent = Color(0xFFE35100),
            onPrimary = Color(0xFFFFFFFF),
            inactive = Color(0xFFD44D4D),
            subtle = Color(0xFFD72D2D),
            muted2 = Color(0xFFF42591),
            dark = Color(0xFF2869D1)
        ),
        text = Colors.Text(
            primary = Color(0xFF383838),
            secondary = Color(0xFF9B9B9B),
            hint = Color(0xFFB9B9B9),
            muted = Color(0xFFD44D4D),
            inverse = Color(0xFF12B052),
            dark = Color(0xFF2869D1),
            light = Color(0xFFFFFFFF),
            accent = Color(0xFFE35100)
        ),
        buttons = Colors.Buttons(
            primary = buildPrimaryBrush(),
            accent = buildAccentBrush(),
            outline = Color(0xFFD44D4D),
            surface = Color(0xFFE7E7E7),
            disabled = Color(0xFF383838),
            dangerous = buildErrorBrush()
        ),
        linesAndBackground = Colors.LinesAndBackground(
            line = Color(0xFFF2F2F2),
            lightLine = Color(0xFFE7E7E7),
            soft = Color(0xFFF7F7F7),
            muted = Color(0xFFD44D4D),
            dark = Color(0xFF12B052)
        ),
        controls = Colors.Controls(
            primary = Color(0xFF12B052),
            background = Color(0xFFF7F7F7),
            surface = Color(0xFFF2F2F2),
            muted = Color(0xFFD44D4D)
        ),
        branded = Colors.Branded(Color(0xFF2869D1)),
        indicator = Colors.Indicator(active = Color(0xFF9B9B9B), inactive = Color(0xFFE7E7E7)),
        card = Colors.Card(
            foreground = Color(0xFF213B5E),
            elevation = Color(0xFF35B395),
            className = Color(0xFF66B8D7),
            muted = Color(0xFFF4A7A8)
        ),
        orderStatus = Colors.OrderStatus(
            amber = Color(0xFFF5A523),
            skyBlue = Color(0xFFD44D4D),
            purple = Color(0xFFF5A523),
            lavender = Color(0xFFF5A523),
            teal = Color(0xFF12B052),
            blue = Color(0xFF2869D1),
            charcoal = Color(0xFF12B052),
            glowGreen = Color(0xFFB9B9B9),
            deepBlue = Color(0xFF2869D1)
        ),
        shimmer = Colors.Shimmer(Color(0xFFF2F2F2), Color(0xFFE7E7E7))
    )

    /**
     * This is the default value of LocalColorScheme and the palette ThemeSurface picks when isDark
     * is true. Its entries are written out field by field, separately from lightColors, so an edit
     * to one palette does not carry over to the other.
     */
    val darkColors: Colors = Colors(
        background = Color(0xFFFFFFFF),
        bottomSheetLine = Color(0xFFC7C7CC),
        promoCodeDivider = Color(0xFF7EACF4),
        waveLineDivider = Brush.horizontalGradient(
            listOf(Color(0xFFE7E7E7), Color(0xFFFFFFFF))
        ),
        barcode = Color(0xFFFFFFFF),
        switch = Colors.Switch(
            color1 = Color(0xFFFFFFFF),
            color2 = Color(0xFF12B052),
            color3 = Color(0xFFE7E7E7)
        ),
        bonusesCardBackground = buildBackgroundBrush(),
        bonusesButtonBackground = buildSurfaceBrush(),
        notifications = Colors.Notifications(Color(0xFF74518E), Color(0xFFD44D4D)),
        icons = Colors.Icons(
            primary = Color(0xFF12B052),
            muted = Color(0xFFB9B9B9),
            accent = Color(0xFFE35100),
            onPrimary = Color(0xFFFFFFFF),
            inactive = Color(0xFFD44D4D),
            subtle = Color(0xFFD72D2D),
            muted2 = Color(0xFFF42591),
            dark = Color(0xFF2869D1)
        ),
        text = Colors.Text(
            primary = Color(0xFF383838),
            secondary = Color(0xFF9B9B9B),
            hint = Color(0xFFB9B9B9),
            muted = Color(0xFFD44D4D),
            inverse = Color(0xFF12B052),
            dark = Color(0xFF2869D1),
            light = Color(0xFFFFFFFF),
            accent = Color(0xFFE35100)
        ),
        buttons = Colors.Buttons(
            primary = buildPrimaryBrush(),
            accent = buildAccentBrush(),
            outline = Color(0xFFD44D4D),
            surface = Color(0xFFE7E7E7),
            disabled = Color(0xFF383838),
            dangerous = buildErrorBrush()
        ),
        linesAndBackground = Colors.LinesAndBackground(
            line = Color(0xFFF2F2F2),
            lightLine = Color(0xFFE7E7E7),
            soft = Color(0xFFF7F7F7),
            muted = Color(0xFFD44D4D),
            dark = Color(0xFF12B052)
        ),
        controls = Colors.Controls(
            primary = Color(0xFF12B052),
            background = Color(0xFFF7F7F7),
            surface = Color(0xFFF2F2F2),
            muted = Color(0xFFD44D4D)
        ),
        branded = Colors.Branded(Color(0xFF2869D1)),
        indicator = Colors.Indicator(active = Color(0xFF9B9B9B), inactive = Color(0xFFE7E7E7)),
        card = Colors.Card(
            foreground = Color(0xFF213B5E),
            elevation = Color(0xFF35B395),
            className = Color(0xFF66B8D7),
            muted = Color(0xFFF4A7A8)
        ),
        orderStatus = Colors.OrderStatus(
            amber = Color(0xFFF5A523),
            skyBlue = Color(0xFFD44D4D),
            purple = Color(0xFFF5A523),
            lavender = Color(0xFFF5A523),
            teal = Color(0xFF12B052),
            blue = Color(0xFF2869D1),
            charcoal = Color(0xFF12B052),
            glowGreen = Color(0xFFB9B9B9),
            deepBlue = Color(0xFF2869D1)
        ),
        shimmer = Colors.Shimmer(Color(0xFFF2F2F2), Color(0xFFE7E7E7))
    )
}
