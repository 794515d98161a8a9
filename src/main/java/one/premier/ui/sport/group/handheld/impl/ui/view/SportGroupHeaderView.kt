/*
 * Builds a sport group header: an optional background image under a column anchored at the bottom
 * start, holding an optional sport badge, an optional logo and a title of up to two lines. Two
 * inputs together pick the outer padding, the column's padding and the item spacing: whether a
 * background URL exists, and whether the header is expanded. With a background, the header is
 * clipped to rounded corners and the image goes through BackgroundImageView, which reports
 * backgroundSize as its height. As a result, the bottom-aligned column sits over the lower part of
 * that reported area.
 */
package one.premier.ui.sport.group.handheld.impl.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage

import gpm.tnt_premier.uikit.R

import one.premier.composeatomic.modifiers.conditional
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.theme.PremierTheme
import one.premier.ui_mobile.tokens.resolution.Resolution

@Composable
internal fun SportGroupHeaderView(
    dimension: Dp,
    backgroundSize: Dp,
    expanded: Boolean,
    viewState: SportGroupHeaderViewState,
) {
    Box(
        modifier = Modifier
            .padding(bottom = when {
                // Cases are tried in order and the first match wins: background and expanded gives
                // 28.dp, background only 24.dp, expanded without background 16.dp, otherwise
                // 12.dp.
                viewState.backgroundImageUrl != null && expanded -> 28.dp
                viewState.backgroundImageUrl != null -> 24.dp
                expanded -> 16.dp
                else -> 12.dp
            })
            .conditional(viewState.backgroundImageUrl != null) {
                // Applied only when there is a background. The corner radius follows dimension,
                // e.g. 64.dp gives 8.dp, and clipping cuts off image drawing that extends past the
                // box's measured bounds.
                clipToBounds()
                    .clip(RoundedCornerShape(dimension / 8))
            },
        contentAlignment = Alignment.TopStart
    ) {
        if (viewState.backgroundImageUrl != null) {
            BackgroundImageView(
                size = backgroundSize,
                backgroundImageUrl = viewState.backgroundImageUrl
            )
        }

        // Items are spaced 32.dp apart when expanded and 12.dp apart when collapsed.
        Column(
            modifier = Modifier
                .padding(bottom = when {
                    // Lifts the column off the bottom edge only when a background is shown.
                    // Without one, the column sits directly on the outer padding.
                    viewState.backgroundImageUrl != null && expanded -> 32.dp
                    viewState.backgroundImageUrl != null -> 24.dp
                    else -> 0.dp
                })
                .align(Alignment.BottomStart),
            verticalArrangement = Arrangement.spacedBy(
                if (!expanded) 12.dp else 32.dp
            ),
            horizontalAlignment = Alignment.Start
        ) {
            // The badge is drawn only when a sport name is present. Its fixed 20.dp height and
            // 4.dp side padding size the pill around the text.
            if (viewState.sportName != null) {
                Text(
                    text = viewState.sportName,
                    modifier = Modifier
                        .background(PremierTheme.colorScheme.bgBadge, RoundedCornerShape(4.dp))
                        .height(20.dp)
                        .padding(horizontal = 4.dp),
                    color = colorResource(R.color.text_white),
                    textAlign = TextAlign.Center,
                    style = PremierTheme.typography.badge1
                )
            }

            if (viewState.logoUrl != null) {
                // The logo is 160.dp on R_1024 and 130.dp on both smaller resolutions.
                val logoSize = when(PremierTheme.resolution){
                    Resolution.R_1024 -> 160.dp
                    Resolution.R_720 -> 130.dp
                    Resolution.R_360 -> 130.dp
                }
                AsyncImage(
                    model = viewState.logoUrl,
                    contentDescription = null,
                    modifier = Modifier.size(logoSize)
                )
            }

            // The title is always shown and is cut off after two lines.
            Text(
                text = viewState.title,
                color = PremierTheme.colorScheme.text,
                maxLines = 2,
                style = PremierTheme.typography.heading1
            )
        }
    }
}
