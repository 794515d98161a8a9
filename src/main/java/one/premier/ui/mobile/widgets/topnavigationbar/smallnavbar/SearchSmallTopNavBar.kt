/*
 * Draws a search bar for the top of a screen: a fixed-height, full-width row that centers a
 * circular back button next to a Search field. The text state is hoisted: the caller owns the
 * TextFieldValue, passes it in through a lambda and gets edits back through onValueChange, so the
 * field only shows what the caller stores. The back button is a tinted image made clickable by the
 * modifier built here.
 */
package one.premier.ui.mobile.widgets.topnavigationbar.smallnavbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.text.input.TextFieldValue

import one.premier.Icons
import one.premier.icons.arrows.arrowLeft
import one.premier.icons.arrows.arrows
import one.premier.ui.mobile.widgets.topnavigationbar.SmallTopNavBarTokens
import one.premier.ui.mobile.widgets.topnavigationbar.TopNavBarColors
import one.premier.ui.mobile.widgets.topnavigationbar.search.Search

@OptIn(SmallTopNavBarApi::class)
@Composable
fun SearchSmallTopNavBar(
    modifier: Modifier = Modifier,
    value: () -> TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    placeholder: String,
    leadingSearchIcon: ImageVector?,
    onBackButtonClick: () -> Unit
) {
    // Both padding tokens are applied one after the other, so their insets add up inside the fixed
    // height and full width.
    Row(
        modifier = modifier
            .height(SmallTopNavBarTokens.maxHeight)
            .fillMaxWidth()
            .padding(SmallTopNavBarTokens.searchNavBarPadding)
            .padding(SmallTopNavBarTokens.padding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Clip comes before clickable so the press indication is circular. Icon padding comes
        // after it, so the whole icon size stays tappable while the drawn arrow shrinks.
        BackButtonSmallTopNavBar(
            modifier = Modifier
                .size(SmallTopNavBarTokens.iconSize)
                .clip(CircleShape)
                .clickable(onClick = onBackButtonClick)
                .padding(SmallTopNavBarTokens.iconPadding),
            backButtonIcon = Icons.arrows.arrowLeft,
            iconColor = TopNavBarColors.icon()
        )

        Search(
            modifier = Modifier,
            value = value,
            onValueChange = onValueChange,
            placeholder = placeholder,
            leadingSearchIcon = leadingSearchIcon
        )
    }
}

@Composable
private fun BackButtonSmallTopNavBar(
    modifier: Modifier,
    backButtonIcon: ImageVector,
    iconColor: Color
) {
    // The tint replaces the vector's own colors with iconColor.
    Image(
        imageVector = backButtonIcon,
        contentDescription = null,
        modifier = modifier,
        colorFilter = ColorFilter.tint(iconColor)
    )
}
