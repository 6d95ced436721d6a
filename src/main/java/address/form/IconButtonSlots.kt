/*
 * Holds the two slot lambdas the apartment field uses: a plus icon for its trailing button and the
 * add apartment label.
 */
package address.form

import app.R
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

object IconButtonSlots {
	/**
	 * The BoxScope receiver means it can only be called from Box content.
	 */
	val iconButtonIconSlot: @Composable BoxScope.() -> Unit = {
		Icon(
			painter = painterResource(id = R.drawable.ic_plus),
			contentDescription = null
		)
	}
	val iconButtonLabelSlot: @Composable () -> Unit = {
		Text(text = stringResource(id = R.string.add_apartment))
	}
}
