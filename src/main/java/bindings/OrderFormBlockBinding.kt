package bindings

import android.view.View
import android.widget.ImageView
import android.widget.TextView

/** The views of OrderFormBlockLayout (layout order_form_block) that its rows bind, named as PeriodDelegate reads them. */
class OrderFormBlockBinding(
    val arrowIcon: ImageView,
    val emptyFieldError: View,
    val periodText: TextView,
)
