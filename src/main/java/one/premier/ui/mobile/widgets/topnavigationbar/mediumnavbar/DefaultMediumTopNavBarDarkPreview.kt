/*
 * Stacks five DefaultMediumTopNavBar configurations in one column so the bar's leading and
 * trailing sections can be compared on the theme background. Each call sets every parameter
 * explicitly, giving each side an icon, a text, or null, and passes empty click callbacks, so taps
 * do nothing.
 */
package one.premier.ui.mobile.widgets.topnavigationbar.mediumnavbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import one.premier.Icons
import one.premier.icons.arrows.ArrowLeft
import one.premier.icons.arrows.Arrows
import one.premier.icons.general.General
import one.premier.icons.general.bookmark.Bookmark02
import one.premier.ui.mobile.theme.PremierTheme

@Composable
internal fun DefaultMediumTopNavBarDarkPreview() {
    // The column fills the available space and paints PremierTheme.colorScheme.bg, so its color
    // comes from whichever PremierTheme is active where this is called; bars are 24 dp apart.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(PremierTheme.colorScheme.bg),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        // Leading arrow icon only; both trailing parameters are null.
        DefaultMediumTopNavBar(
            modifier = Modifier,
            title = { "Медиум панель" },
            leadingIcon = Icons.Arrows.ArrowLeft,
            leadingText = null,
            trailingIcon = null,
            trailingText = null,
            onLeadingSectionClick = {},
          onTrailingSectionClick = {}
        )

        // Same leading arrow plus a trailing bookmark icon, so both sides hold icons.
        DefaultMediumTopNavBar(
            modifier = Modifier,
            title = { "Контент" },
            leadingIcon = Icons.Arrows.ArrowLeft,
            leadingText = null,
            trailingIcon = Icons.General.Bookmark02,
            trailingText = null,
            onLeadingSectionClick = {},
          onTrailingSectionClick = {}
        )

        // Text on both sides and no icons.
        DefaultMediumTopNavBar(
            modifier = Modifier,
            title = { "Медиум панель" },
            leadingIcon = null,
            leadingText = "Отмена",
            trailingIcon = null,
            trailingText = "Сбросить",
            onLeadingSectionClick = {},
          onTrailingSectionClick = {}
        )

        // Every leading and trailing parameter is null, leaving only the title.
        DefaultMediumTopNavBar(
            modifier = Modifier,
            title = { "Медиум панель" },
            leadingIcon = null,
            leadingText = null,
            trailingIcon = null,
            trailingText = null,
            onLeadingSectionClick = {},
          onTrailingSectionClick = {}
        )

        // Same leading-only setup as the first bar; only the title lambda differs.
        DefaultMediumTopNavBar(
            modifier = Modifier,
            title = { "Контент" },
            leadingIcon = Icons.Arrows.ArrowLeft,
            leadingText = null,
            trailingIcon = null,
            trailingText = null,
            onLeadingSectionClick = {},
          onTrailingSectionClick = {}
        )
    }
}
