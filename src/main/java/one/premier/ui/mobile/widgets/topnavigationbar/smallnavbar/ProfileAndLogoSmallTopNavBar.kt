/*
 * Draws a fixed-height top bar row with a tinted logo at the start and search and profile buttons
 * at the end. The public composable reads the shared size tokens and colors, builds each child's
 * full modifier chain and hands it to three private helpers that only draw one image each. Taps go
 * straight to the caller's two callbacks, and the bar keeps no state of its own.
 */
package one.premier.ui.mobile.widgets.topnavigationbar.smallnavbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector

import one.premier.Icons
import one.premier.icons.general.General
import one.premier.icons.general.logo.PremierLogo
import one.premier.icons.general.search.Search
import one.premier.icons.users.user.User
import one.premier.ui.mobile.theme.PremierTheme
import one.premier.ui.mobile.widgets.topnavigationbar.SmallTopNavBarTokens
import one.premier.ui.mobile.widgets.topnavigationbar.TopNavBarColors

@Composable
internal fun ProfileAndLogoSmallTopNavBar(
    modifier: Modifier = Modifier,
    onSearchIconClick: () -> Unit,
    onProfileIconClick: () -> Unit,
) {
    val navBarTokens = SmallTopNavBarTokens
    val navBarColors = TopNavBarColors

    // Height is set before both paddings, so the two paddings stack and sit inside maxHeight
    // instead of adding to it.
    Row(
        modifier = modifier
            .height(navBarTokens.maxHeight)
            .fillMaxWidth()
            .padding(navBarTokens.profileAndLogoNavBarPadding)
            .padding(navBarTokens.padding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        LogoIcon(
            modifier = Modifier
                .height(navBarTokens.logoHeight),
            icon = Icons.General.PremierLogo,
            colorFilter = ColorFilter.tint(PremierTheme.colorScheme.iconPrimary),
        )

        // The weighted spacer takes all leftover width, which pins the logo to the start and the
        // two icons to the end.
        Spacer(modifier = Modifier.weight(1f))

        // Size, then clip, then clickable, then padding: the tap ripple fills the whole circle
        // while the glyph is inset by searchIconPadding.
        SearchIcon(
            modifier = Modifier
                .size(navBarTokens.iconSize)
                .clip(CircleShape)
                .clickable(
                    onClick = onSearchIconClick,
                )
                .padding(navBarTokens.searchIconPadding),
            icon = Icons.General.Search,
            iconColor = navBarColors.icon(),
        )

        // Padding before clip shrinks the circle inside iconSize, so the background and tap area
        // are smaller than the search button's. The last padding then insets the glyph within that
        // circle.
        ProfileIcon(
            modifier = Modifier
                .size(navBarTokens.iconSize)
                .padding(navBarTokens.profileContainerPadding)
                .clip(CircleShape)
                .clickable(
                    onClick = onProfileIconClick,
                )
                .background(navBarColors.profileIconBackground())
                .padding(navBarTokens.profileIconPadding),
            icon = Icons.General.User,
            iconColor = navBarColors.icon(),
        )
    }
}

/**
 * Unlike the other two helpers, this one takes a ready-made ColorFilter rather than building a
 * tint from a Color.
 */
@Composable
private fun LogoIcon(
    modifier: Modifier,
    icon: ImageVector,
    colorFilter: ColorFilter,
) {
    Image(
        imageVector = icon,
        contentDescription = null,
        modifier = modifier,
        colorFilter = colorFilter,
    )
}

@Composable
private fun SearchIcon(
    modifier: Modifier,
    icon: ImageVector,
    iconColor: Color,
) {
    Image(
        imageVector = icon,
        contentDescription = null,
        modifier = modifier,
        colorFilter = ColorFilter.tint(iconColor),
    )
}

@Composable
private fun ProfileIcon(
    modifier: Modifier,
    icon: ImageVector,
    iconColor: Color,
) {
    Image(
        imageVector = icon,
        contentDescription = null,
        modifier = modifier,
        colorFilter = ColorFilter.tint(iconColor),
    )
}
