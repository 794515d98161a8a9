/*
 * Draws a poster for an item being viewed, with a progress indicator under the image in place of a
 * bottom badge. It uses the standard image size and the same skeleton-or-full choice as the
 * standard poster, so a null state also draws the full poster.
 */
package one.premier.ui_mobile.organisms.poster

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ViewingPoster(
    type: PosterProperties.Type.Viewing,
    state: PosterProperties.State?,
    size: PosterProperties.Size,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enableClick: Boolean = true,
    badgeUpContent: @Composable RowScope.() -> Unit
) = with(PosterTokens) {
    val imageSize = standardImageSize(size)
    when (state) {
        PosterProperties.State.Skeleton -> {
            PosterSkeleton(imageSize, type.showTextBlock, SKELETON_CORNER, modifier)
        }

        else -> {
            PosterImpl(
                type.image,
                imageSize,
                BADGE_PADDING,
                badgeUpContent,
                PROGRESS_PADDING,
                { PosterProgress(type) },
                if (enableClick) {
                    // Attaches both a tap and a long press to the poster, with the long press
                    // going to the type's onPosterLongClick.
                    modifier.combinedClickable(
                        onClick = onClick,
                        enabled = true,
                        onLongClick = type.onPosterLongClick
                    )
                } else {
                    // When enableClick is false, the caller's modifier is passed on unchanged, so
                    // neither gesture is attached.
                    modifier
                },
                { PosterTextBlock(type, imageSize.width) },
            )
        }
    }
}
