/*
 * Lays out a poster with a cropped image of fixed size, an optional overlay, badges flowing along
 * the top and a row pinned to the bottom edge. An optional badge layer can go on top, and optional
 * content can follow below the image. All image-area slots share one Box and are drawn in call
 * order, so each later slot sits above the earlier ones. The caller supplies the padding for the
 * top and bottom slots.
 */
package one.premier.ui_mobile.organisms.poster

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.DpSize
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.image.AsyncImage
import one.premier.ui_core.image.ImageSource

@Composable
fun PosterImpl(
    image: ImageSource,
    size: DpSize,
    badgeUpContentPadding: PaddingValues,
    badgeUpContent: @Composable RowScope.() -> Unit,
    downContentPadding: PaddingValues,
    downContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    topEndContent: (@Composable () -> Unit)? = null,
    badgeContent: (@Composable () -> Unit)? = null,
    imageOverlay: (@Composable () -> Unit)? = null,
) {
    // The PosterTokens gap only appears when topEndContent is present, because otherwise the
    // column has a single child.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(PosterTokens.SPACE_AFTER_IMAGE),
    ) {
        Box {
            // The image alone sets the box size. Crop fills the whole size by cutting off edges
            // rather than leaving empty bands.
            AsyncImage(
                image,
                null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(size.width, size.height),
            )

            imageOverlay?.invoke()

            // matchParentSize fits the flow row to the image without enlarging the box. Badges
            // that exceed the width wrap to new lines spaced by Padding.x6.
            FlowRow(
                modifier = Modifier
                    .matchParentSize()
                    .align(Alignment.TopStart)
                    .padding(badgeUpContentPadding),
                horizontalArrangement = Arrangement.spacedBy(PosterTokens.BADGE_SPACING),
                verticalArrangement = Arrangement.spacedBy(Padding.x6),
                itemVerticalAlignment = Alignment.CenterVertically,
                content = { badgeUpContent() },
            )

            // Because the row is held to the image width, SpaceBetween pushes the first and last
            // children of downContent to opposite edges.
            Row(
                modifier = Modifier
                    .width(size.width)
                    .align(Alignment.BottomStart)
                    .padding(downContentPadding),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                downContent()
            }

            // Drawn last in the box, so it sits above the image, the overlay and both content
            // rows.
            badgeContent?.invoke()
        }

        // Placed in the column below the image box, not overlaid on the image.
        topEndContent?.invoke()
    }
}
