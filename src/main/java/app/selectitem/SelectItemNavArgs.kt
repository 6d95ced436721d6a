package app.selectitem

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/// Аргументы экрана SelectItem.
/// - title: заголовок шторки
/// - items: список элементов для отображения
/// - selectionType: тип действия выбора
@Parcelize
data class SelectItemNavArgs(
    val title: String,
    val items: List<SelectionItem>,
    val selectionType: SelectionType
) : Parcelable
