package address.form

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

/** The comment field's label (declared nowhere; CommentField names it). */
object CommentSlots {
	val commentLabelSlot: @Composable () -> Unit = {
		Text(text = stringResource(id = R.string.address_comment))
	}
}
