/*
 * Builds the personal-data error state from a title and text, or from a fixed string resource when
 * both are null or blank.
 */
package app.ui.util

import android.content.Context
import app.base.viewmodel.StringResources
import app.profile.personal.PersonalDataInfo as ErrorState

fun buildErrorState(context: Context, title: String?, text: String?): ErrorState {
    // One usable part is enough, e.g. title null and text "X" still takes the combined branch.
    val resultText = if (!title.isNullOrBlank() || !text.isNullOrBlank()) {
        StringResources.combineTitleAndText(title, text)
    } else {
        context.getString(2131821279)
    }
    return ErrorState(resultText)
}
