/*
 * Draws a bottom navigation bar with one tab per BottomNavItem. The tab whose route equals the
 * current back stack destination route is shown as selected. The bar only reads navController
 * state: tapping a tab just passes the item to onItemClick, so the caller must do any navigation.
 * TabIcon draws each tab's icon and, when hasBadge is set, a small alert dot over it.
 */
package ru.evtatia.sdk.guiCompose.views.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
fun YooBottomNavigationView(
    navController: NavController,
    items: List<BottomNavItem>,
    modifier: Modifier = Modifier,
    backgroundColor: Color = YooTheme.colors.theme.tintBg,
    alwaysShowLabel: Boolean = true,
    onItemClick: (BottomNavItem) -> Unit,
) {
    // Read as state, so any navigation change recomposes the bar and moves the selection; while
    // there is no entry the value is null and no tab is selected.
    val backStackEntry = navController.currentBackStackEntryAsState()
    BottomNavigation(
        modifier = modifier,
        backgroundColor = backgroundColor,
        contentColor = YooTheme.colors.theme.tintGhost,
    ) {
        // Tabs follow the list order, and two items with the same route would both show as
        // selected. Each click lambda is remembered per onItemClick and item, so it is reused
        // across recompositions until either changes.
        items.forEach { item ->
            BottomNavigationItem(
                icon = {
                    TabIcon(item)
                },
                label = {
                    NavigationItemTextContent(item)(currentComposer, 0)
                },
                modifier = Modifier.testTag(YooBottomNavigationViewTestTags.BOTTOM_NAVIGATION_ITEM),
                alwaysShowLabel = alwaysShowLabel,
                selected = item.route == backStackEntry.value?.destination?.route,
                selectedContentColor = YooTheme.colors.content.selected,
                unselectedContentColor = YooTheme.colors.background.iconBar,
                onClick = remember(onItemClick, item) {
                    { onItemClick(item) }
                }
            )
        }
    }
}

@Composable
private fun TabIcon(item: BottomNavItem) {
    // The Box has the same size as the icon, so the badge's TopEnd alignment refers to the icon's
    // corner.
    Box(
        modifier = Modifier.size(YooTheme.dimens.iconBottomBarSize)
    ) {
        // The item text also serves as the icon's content description.
        Icon(
            painter = painterResource(item.imageId),
            contentDescription = item.text,
            modifier = Modifier.size(YooTheme.dimens.iconBottomBarSize),
        )
        // The dot comes after the icon, so it is drawn on top of it, and the offset moves it right
        // and up by space2XS past the icon's corner.
        if (item.hasBadge) {
            Spacer(
                modifier = Modifier
                    .size(YooTheme.dimens.spaceXS)
                    .align(Alignment.TopEnd)
                    .offset(
                        x = YooTheme.dimens.space2XS,
                        y = -YooTheme.dimens.space2XS
                    )
                    .background(
                        shape = CircleShape,
                        color = YooTheme.colors.background.alert,
                    )
            )
        }
    }
}
