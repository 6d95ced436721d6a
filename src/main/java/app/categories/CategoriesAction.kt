/*
 * Defines the user events that the categories screen can send: category taps, back navigation,
 * search submit, clear and text edits, and a refresh request.
 */
package app.categories

import catalog.item.CatalogItem
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

/**
 * Sealed, so a `when` over these actions can be exhaustive; only category taps and search edits
 * carry a payload.
 */
sealed interface CategoriesAction : ViewAction {
    /**
     * 点击分类
     */
    data class OnCategoryClick(val category: CatalogItem) : CategoriesAction

    /**
     * 点击返回上级页面事件
     */
    data object NavigateUp : CategoriesAction

    /**
     * 点击搜索事件
     */
    data object OnSearchClick: CategoriesAction

    /**
     * 点击刷新数据事件
     */
    data object OnRefreshClick: CategoriesAction

    /**
     * 点击清空搜索事件
     */
    data object OnClearSearchClick: CategoriesAction

    /**
     * 当搜索值改变时的事件
     */
    data class OnSearchValueChange(val value: String) : CategoriesAction
}
