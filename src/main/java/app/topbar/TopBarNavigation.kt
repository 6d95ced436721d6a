/*
 * Holds top bar back-navigation data: the previous screen's title, an optional icon colour, and
 * the back callback.
 */
package app.topbar

import androidx.compose.ui.graphics.Color

/**
 * All fields are read-only, and the icon may be null.
 */
class TopBarNavigation(
    previousScreenTitle: String,
    icon: Color?,
    onBackClick: () -> Unit
) {
    /**
     * 上级页面标题
     */
    val previousScreenTitle = previousScreenTitle

    /**
     * 导航图标
     */
    val icon = icon

    /**
     * 点击上级页面事件
     */
    val onBackClick = onBackClick

}
