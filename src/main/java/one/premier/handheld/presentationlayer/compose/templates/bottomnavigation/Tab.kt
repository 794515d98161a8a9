/*
 * Draws the parts of a bottom navigation tab: an icon that can carry a numeric badge, and a title
 * in a fixed font. The two composables share no state, so the caller supplies every size, filter
 * and selection flag.
 */
package one.premier.handheld.presentationlayer.compose.templates.bottomnavigation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

import one.premier.features.apptabs.presentationlayer.objects.NavigationTabItem
import one.premier.fonts.R

/**
 * Shows the selected icon only when isSelected is true and tab equals selectedTab. A null
 * selectedTab never matches, so the plain icon is drawn.
 */
@Composable
fun ImageTab(
    size: Dp,
    badgeCount: Int,
    selectedTab: NavigationTabItem?,
    tab: NavigationTabItem,
    hasBadge: Boolean,
    colorFilter: ColorFilter?,
    isSelected: Boolean
) {
    BadgedBox(
        badge = {
            if (hasBadge) {
                // Whether the badge shows depends on hasBadge alone, not on the count. With
                // hasBadge true and badgeCount 0, the badge reads "0".
                Badge { Text(text = badgeCount.toString()) }
            }
        },
        content = {
            val icon = if (isSelected && tab == selectedTab) tab.selectedIcon else tab.icon
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(size),
                colorFilter = colorFilter
            )
        }
    )
}

@Composable
fun TabTitle(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit,
    lineHeight: TextUnit
) {
    // The weight is W400, but the family is built from the rubik_medium font file.
    Text(
        text = text,
        modifier = modifier,
        fontSize = fontSize,
        fontWeight = FontWeight.W400,
        fontFamily = FontFamily(Font(R.font.rubik_medium)),
        lineHeight = lineHeight
    )
}
