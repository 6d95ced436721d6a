package app.autoorder7

import app.autoorder2.DateFrequency
import autoorder.AutoOrderDeliveryDates
import autoorder.AutoOrdersRepository
import dates.parseDate

class GetAutoOrderDeliveryDatesUseCase(
    private val autoOrdersRepository: AutoOrdersRepository
) {
    /**
     * Получить список дат доставки автозакупки
     * @param frequencies выбранные настройки регулярности закупок
     * @return сортированный список дат, в конце которого повторяется самая ранняя изменённая дата, если она есть
     * */
    suspend operator fun invoke(
        firstDate: Int,
        frequencies: ArrayList<FrequencyValue>
    ): List<DateFrequency> {
        val response = autoOrdersRepository.tokenManager.execute(
            AutoOrderDeliveryDates(
                autoOrdersRepository,
                firstDate,
                frequencies
            )
        )
        // Keeps the server's modification flag so the earliest modified date can be found below.
        val dates = response.map { DateFrequency(it.deliveryDate, it.modification) }.toMutableList()
        // Earliest modified date, picked before sorting; null when no date is modified.
        val defined = dates
            .filter { it.modification }
            .minByOrNull { parseDate(it.date).time }
        // Sorted by parsed date, not by string, so format differences cannot reorder entries.
        dates.sortWith { prev, next -> parseDate(prev.date).compareTo(parseDate(next.date)) }
        // The earliest modified date is appended after sorting, so it appears twice: once in order
        // and once at the end.
        defined?.let {
            dates.add(it)
        }
        return dates
    }
}
