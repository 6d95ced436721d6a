package city.selection

import androidx.fragment.app.FragmentManager
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import ru.teldevex.petshop.core_ui.city_selection.CitySelectionState

/**
 * Possible actions for [CitySelectionViewModel]
 */
sealed class CitySelectionAction : ViewAction {

    /**
     * Refresh data
     */
    object Refresh : CitySelectionAction()

    /**
     * Перейти на экран связи с нами
     *
     * @param fragmentManager - FragmentmManager для открытия экрана
     */
    data class HelpButtonClick(val fragmentManager: FragmentManager) : CitySelectionAction()

    /**
     * Заголовок введенной строчкки в поиске городов
     *
     * @param title - строчка в поиске
     */
    data class SearchInput(val title: String?) : CitySelectionAction()

    /**
     * Действие при клике на город
     *
     * @param city - выбранный город
     */
    data class SelectCity(val city: CitySelectionState.CitySelectionData?) : CitySelectionAction()

    /**
     * Действие по оповещению потребителя выбранного города
     *
     * @param city выбранный город
     */
    data class NotifyCitySelectionConsumer(val city: CitySelectionState.CitySelectionData?) : CitySelectionAction()

    /**
     * Действие для закрытия экрана
     */
    data object OnClose : CitySelectionAction()

    /**
     * Действие для смахивания экрана вниз
     */
    data object OnSwipeDown : CitySelectionAction()
}
