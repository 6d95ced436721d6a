package app.topbar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.layout.CollapsingToolbarScrollBehavior

/**
 * Each slot variant holds Compose MutableState for the fields that change at runtime, so writes
 * trigger recomposition; scroll behavior and height stay fixed for the slot's lifetime.
 */
sealed class TopBarSlot {
    /**
     * 滚动状态
     */
    class ScrollSlot(
        searchState: SearchBarState?,
        scrollBehavior: CollapsingToolbarScrollBehavior
    ) : TopBarSlot() {
        /**
         * 滚动效果状态
         */
        val scrollBehavior = scrollBehavior

        /**
         * 显示搜索编辑框
         */
        val searchState = mutableStateOf(searchState)
    }

    /**
     * 标题状态
     *
     * @property title 标题
     * @property scrollBehavior 滚动状态
     * @property searchState 搜索编辑框状态
     * @property height 工具栏高度
     */
    class TitleSlot(
        title: String,
        navigationState: TopBarNavigation?,
        searchState: SearchBarState?,
        scrollBehavior: CollapsingToolbarScrollBehavior,
        height: Float
    ) : TopBarSlot() {
        /**
         * 滚动效果状态
         */
        val scrollBehavior = scrollBehavior
        /**
         * 工具栏高度
         */
        val height = height
        /**
         * 显示搜索编辑框
         */
        val searchState = mutableStateOf(searchState)
        /**
         * 标题
         */
        val titleState = mutableStateOf(title)
        /**
         * 导航
         */
        val navigationState = mutableStateOf(navigationState)

    }

    /**
     * 搜索编辑框状态
     *
     * @property title 标题
     * @property navigationState 导航状态
     */
    class SearchSlot(
        title: String?,
        navigationState: TopBarNavigation?,
        hint: String? = null
    ) : TopBarSlot() {
        /**
         * Both are nullable, but the init block guarantees at least one of them starts non-null.
         */
        val titleState: MutableState<String?>
        val navigationState: MutableState<TopBarNavigation?>
        /** The search field's hint; a slot with no hint draws no search field. */
        val hintState: MutableState<String?>

        /**
         * Construction throws IllegalArgumentException when both title and navigationState are
         * null, since the slot would have nothing to show. The check covers only the initial
         * values; later writes to either state are not checked.
         */
        init {
            require(title != null || navigationState != null || hint != null)
            titleState = mutableStateOf(title)
            this.navigationState = mutableStateOf(navigationState)
            hintState = mutableStateOf(hint)
        }
    }
}
