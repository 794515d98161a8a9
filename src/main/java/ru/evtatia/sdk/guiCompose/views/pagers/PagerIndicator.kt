/*
 * Draws a centred row of count circular dots. The dot whose index equals the pager's current page
 * gets an emphasis colour, and every other dot gets a muted ripple colour from the theme. The type
 * chooses between the default colour pair and the inverse colour pair.
 */
package ru.evtatia.sdk.guiCompose.views.pagers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
@Suppress("LongMethod")
fun PagerIndicator(
    state: PagerState,
    count: Int,
    type: PageIndicatorType = PageIndicatorType.DEFAULT

) {
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(bottom = 8.0.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Dots are indexed from 0 like PagerState.currentPage, so count 3 on page 1 highlights the
        // middle dot. Count 0 draws an empty row.
        repeat(count) { iteration ->
            val color = when (type) {
                PageIndicatorType.DEFAULT -> if (state.currentPage == iteration) {
                    YooTheme.colors.type.primary
                } else {
                    YooTheme.colors.background.actionRipple
                }
                PageIndicatorType.INVERSE -> if (state.currentPage == iteration) {
                    YooTheme.colors.type.inverse
                } else {
                    YooTheme.colors.background.actionRippleInverse
                }
            }
            // Padding comes before the clip, so the space2XS gap stays outside the circle, and
            // spaceXS alone sets each dot's diameter.
            Box(
                modifier = Modifier
                    .padding(YooTheme.dimens.space2XS)
                    .clip(CircleShape)
                    .background(color)
                    .size(YooTheme.dimens.spaceXS)
            )
        }
    }
}
