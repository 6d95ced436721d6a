package app.selectitem

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/// Доменная модель элемента, который может быть выбран пользователем.
/// - id: идентификатор элемента
/// - title: заголовок, который показываем в списке
/// - isSelected: выбран ли элемент
@Parcelize
data class SelectionItem(
    val id: Int,
    val title: String,
    val isSelected: Boolean
) : Parcelable
