package ru.teldevex.petshop.beldador.presentation.order_form.ralsavik

import android.content.Context
import android.util.AttributeSet
import app.cart.view.ButtonGroupView
import ru.teldevex.petshop.network.models.response.NotificationTypeScenarioResponse

/**
 * Button group for notification type scenarios; only the start margins of text and icon differ
 * from the base group.
 */
internal class NotificationTypesView(context: Context, attrs: AttributeSet?) :
    ButtonGroupView<NotificationTypeScenarioResponse>(context, attrs, 0) {

    override val startTextMarginDp = 44
    override val startIconMarginDp = 12
}
