/*
 * Models the categories screen as one of three states: loaded content, a load error, or loading.
 * Each state carries the previous screen's title and the current search text, so moving between
 * states can keep them.
 */
package app.categories

import catalog.item.CatalogItem
import ru.teldevex.roboswag.mvi_arch.marker.ViewState

/**
 * The base properties are open and each data class overrides them, so `copy` and equality include
 * the title and the search text.
 */
sealed class CategoriesState(open val previousScreenTitle: String, open val search: String) : ViewState {
    data class Content(
        override val previousScreenTitle: String,
        override val search: String,
        /**
         * 分类数据
         */
        val categories: List<CatalogItem>
    ) : CategoriesState(previousScreenTitle = previousScreenTitle, search = search)

    data class Error(
        override val previousScreenTitle: String,
        override val search: String,
        /**
         * 加载失败提示异常
         */
        val error: Throwable
    ) : CategoriesState(previousScreenTitle = previousScreenTitle, search = search)

    /**
     * Both fields have defaults, so `Loading` can be built with no arguments.
     */
    data class Loading(
        override val previousScreenTitle: String = "",
        override val search: String = ""
    ) : CategoriesState(previousScreenTitle = previousScreenTitle, search = search)
}
