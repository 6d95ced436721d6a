package app.order.sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import app.order.OrderPaymentItem
import app.theme.LocalTypography

/**
 * One payment type of the sheet (declared nowhere; written from OrderSheet): its title with a radio mark, taps only while
 * it is available; an unavailable one with blockers shows an info icon that reports its place to [onInfoClick].
 */
@Composable
fun PaymentTypeItem(paymentType: OrderPaymentItem, onClick: () -> Unit, onInfoClick: (Offset) -> Unit) {
    var infoOffset by remember { mutableStateOf(Offset.Zero) }
    Row(Modifier.fillMaxWidth().clickable(enabled = paymentType.isAvailable, onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = paymentType.isSelected, onClick = null, enabled = paymentType.isAvailable)
        Text(paymentType.payment.title.orEmpty(), Modifier.weight(1f), style = LocalTypography.current.body)
        if (!paymentType.blockers.isNullOrEmpty()) {
            Icon(Icons.Outlined.Info, contentDescription = null, modifier = Modifier
                .onGloballyPositioned { infoOffset = it.boundsInRoot().bottomCenter }
                .clickable { onInfoClick(infoOffset) })
        }
    }
}
