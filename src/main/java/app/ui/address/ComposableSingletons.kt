/*
 * Holds two composable lambdas created once as object properties, so every call of the city field
 * passes the same instances for its trailing icon and its hint.
 */
package app.ui.address

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.LocalColorScheme
import app.theme.LocalDimensions
import ru.teldevex.petshop.R

internal object ComposableSingletons {
     /**
      * Decorative marker with no content description, tinted with the theme's primary icon colour
      * and padded at its end by sizeDp12.
      */
     val logoIconLambda: @Composable () -> Unit = { ->
         Icon(
            painter = painterResource(R.drawable.list_marker_icon),
            contentDescription = null,
            modifier = Modifier.padding(end = LocalDimensions.current.sizeDp12),
            tint = LocalColorScheme.current.icons.primary
        )
    }

     /**
      * Hint text is read from string resources when it is composed.
      */
     val textLambda: @Composable () -> Unit = { ->
         Text(text = stringResource(R.string.address_city_hint))
    }

}
