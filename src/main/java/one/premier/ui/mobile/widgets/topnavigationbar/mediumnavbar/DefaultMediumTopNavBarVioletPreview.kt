/*
 * Renders five DefaultMediumTopNavBar variants one under another on the theme's background color,
 * covering icon, text and empty combinations for the leading and trailing sections. All callbacks
 * are no-op lambdas and every modifier is the plain Modifier, so the bars only show layout and do
 * not react to input.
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
internal fun DefaultMediumTopNavBarVioletPreview() {
    // Background and spacing come from PremierTheme.colorScheme.bg and a fixed 24 dp gap; no theme
    // is set here, so the surrounding PremierTheme decides the colors.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(PremierTheme.colorScheme.bg),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        // Back-arrow icon on the leading side, nothing on the trailing side.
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

        // Adds a bookmark icon on the trailing side to the leading arrow.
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

        // Text-only variant: leading and trailing labels, both icon parameters null.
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

        // All four section parameters null, so neither side has content.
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

        // Repeats the leading-arrow-only layout of the first bar with a different title lambda.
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
