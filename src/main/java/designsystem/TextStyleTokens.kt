package designsystem

import androidx.compose.ui.text.TextStyle
import app.theme.semiBold

/*
 * The typography's conversions as the exceptions sheet (app.ui.header CartExceptionsContent, ExceptionsScreen) names
 * them (declared nowhere): the built typography's styles are TextStyles already; the emphasized one is semibold, the
 * price one the style itself (the price label gives it its colour).
 */

fun TextStyle.toTextStyle(): TextStyle = this

fun TextStyle.toEmphasizedTextStyle(): TextStyle = semiBold()

fun TextStyle.toPriceTextStyle(): TextStyle = this
