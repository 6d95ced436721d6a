package app.topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import app.theme.AppTheme
import ru.teldevex.petshop.R

/**
 * A search slot for a tab root's top bar: its title (or the way back), and the search field's hint.
 * The slot is kept while the title and hint stay the same.
 */
@Composable
fun rememberSearchSlot(
    title: String? = null,
    hint: String? = null,
    navigationState: TopBarNavigation? = null,
): TopBarSlot.SearchSlot = remember(title, hint) {
    TopBarSlot.SearchSlot(title, navigationState, hint)
}

/**
 * The static top bar of a search slot: the way back (the previous screen's title) when the slot has one,
 * the title, and the search field with its hint.
 */
@Composable
fun TopBar(searchSlot: TopBarSlot.SearchSlot, modifier: Modifier = Modifier) {
    val title by searchSlot.titleState
    val navigation by searchSlot.navigationState
    val hint by searchSlot.hintState
    val dimens = AppTheme.dimens
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background)
            .padding(horizontal = dimens.sizeDp16, vertical = dimens.sizeDp8),
        verticalArrangement = Arrangement.spacedBy(dimens.sizeDp8),
    ) {
        navigation?.let { back ->
            Row(
                modifier = Modifier.clickable(onClick = back.onBackClick),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_back),
                    contentDescription = null,
                    tint = back.icon ?: AppTheme.colors.icons.primary,
                    modifier = Modifier.size(dimens.sizeDp24),
                )
                Text(text = back.previousScreenTitle, style = AppTheme.typography.body, color = AppTheme.colors.text.primary)
            }
        }
        title?.let {
            Text(
                text = it,
                style = AppTheme.typography.title,
                color = AppTheme.colors.text.primary,
                modifier = Modifier.semantics { heading() },
            )
        }
        hint?.let {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTheme.colors.linesAndBackground.soft, AppTheme.shapes.roundedCorner12dp)
                    .padding(horizontal = dimens.sizeDp12, vertical = dimens.sizeDp8),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(dimens.sizeDp8),
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_search),
                    contentDescription = null,
                    tint = AppTheme.colors.icons.muted,
                    modifier = Modifier.size(dimens.sizeDp24),
                )
                Text(text = it, style = AppTheme.typography.body, color = AppTheme.colors.text.hint)
            }
        }
    }
}

/** Draws the slot's top bar (the spelling of the screens that hold the slot as their top bar). */
@Composable
fun TopBarSlot.SearchSlot.Render() = TopBar(searchSlot = this)
