package app.callbacks

import app.products.args.ProductsListArgs
import app.products.args.SearchQueryArgs
import app.products.args.SuggestProductsBlockArgs

/**
 * Callbacks from the search screen to its host for suggest actions, selection, query choice and
 * closing.
 */
interface ScreenCallbacks {

    /**
     * Добавить в избранное или в корзину из списка саджестов
     */
    fun onAction(suggestProductsBlockArgs: ProductsListArgs)

    /**
     * Открыть переданный саджест
     */
    fun onSelect(suggestProductsBlockArgs: SuggestProductsBlockArgs)

    /**
     * Выбрать поисковой запрос
     */
    fun onResult(suggestProductsBlockArgs: SearchQueryArgs)

    /**
     * Закрыть поиск
     */
    fun onClose()
}
