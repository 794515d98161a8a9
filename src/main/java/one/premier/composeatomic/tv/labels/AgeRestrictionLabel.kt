/*
 * Draws an age-rating badge as a box with 4dp rounded corners, filled with the theme badge colour,
 * showing the text in the BadgeL style with fixed inner padding.
 */
package one.premier.composeatomic.tv.labels

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import one.premier.composeatomic.theme.PremierTheme
import one.premier.composeatomic.tv.uilib2.typography.BadgeL

@Composable
fun AgeRestrictionLabel(modifier: Modifier = Modifier, text: String?) {
    // The clip precedes the background, so the fill is cut to the rounded shape, and the caller's
    // modifier wraps outside both.
    Box(
        modifier = modifier.clip(RoundedCornerShape(4.dp))
            .background(PremierTheme.colors.colorBgBadge),
        contentAlignment = Alignment.TopStart
    ) {
        // A null text renders as an empty string, so the badge still appears as a padded chip.
        BadgeL(text ?: "", modifier = Modifier.padding(horizontal = 5.dp, vertical = 2.dp))
    }
}
