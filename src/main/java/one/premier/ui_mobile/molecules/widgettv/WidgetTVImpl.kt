/*
 * Draws a selectable TV widget: a rounded, cropped image with an optional badge, followed by a
 * one-line title and a viewing progress bar. WidgetTvImpl owns the outer row and animates its
 * background between the colors from WidgetTVColor. It hands the image, title and progress inputs
 * down to the private TVImage, TextContent and TvTitle composables. The progress text and value
 * are not read here and are only passed through.
 */
package one.premier.ui_mobile.molecules.widgettv

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.image.AsyncImage
import one.premier.ui_core.image.ImageSource
import one.premier.ui_mobile.atoms.badge.Badge
import one.premier.ui_mobile.atoms.badge.BadgeProperties
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.molecules.progressbar.ProgressBar
import one.premier.ui_mobile.molecules.progressbar.ProgressBarProperties
import one.premier.ui_mobile.theme.PremierTheme

@Composable
fun WidgetTvImpl(
    modifier: Modifier,
    title: String,
    image: ImageSource,
    hasBadge: Boolean,
    isSelected: Boolean,
    progressText: State<String>?,
    progress: (() -> Float)?,
    onClick: (() -> Unit)?,
) {
    // When isSelected flips, the background fades over 300 ms instead of switching at once.
    val backgroundColor by animateColorAsState(
        targetValue = WidgetTVColor.backgroundColor(isSelected),
        animationSpec = tween(300),
        label = "WidgetTvBackground",
    )

    // Padding follows size in the chain, so Padding.x3 is taken out of the fixed widget dimensions
    // rather than added to them. The clickable is disabled when onClick is null, so the row then
    // ignores taps.
    Row(
        modifier = modifier
            .background(color = backgroundColor, shape = RoundedCornerShape(Rounding.XS3))
            .clickable(onClick != null) { onClick?.invoke() }
            .size(WidgetTVTokens.WIDGET_WIDTH, WidgetTVTokens.WIDGET_HEIGHT)
            .padding(Padding.x3),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TVImage(WidgetTVTokens, image, hasBadge)
        TextContent(title, progressText, progress)
    }
}

@Composable
private fun TVImage(tokens: WidgetTVTokens, image: ImageSource, hasBadge: Boolean) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Crop fills the image size without letterboxing, and the clip matches the row's corner
        // rounding.
        AsyncImage(
            model = image,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(tokens.IMAGE_SIZE)
                .clip(shape = RoundedCornerShape(Rounding.XS3)),
        )

        // The badge is drawn after the image, so it sits on top of it, pinned to the bottom-start
        // corner by its own align.
        if (hasBadge) {
            Badge(
                modifier = Modifier
                    .padding(Padding.x1)
                    .align(Alignment.BottomStart),
                size = BadgeProperties.Size.S,
                color = BadgeProperties.Color.Gray,
                text = "₽",
            )
        }
    }
}

@Composable
private fun TextContent(
    title: String,
    progressText: State<String>?,
    progress: (() -> Float)?,
) {
    // SpaceBetween only spreads the title and the bar apart when the column gets more height than
    // they need.
    Column(
        modifier = Modifier.padding(start = Padding.x4),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        TvTitle(title)
        // Either progress argument may be null and is forwarded unchanged.
        ProgressBar(
            ProgressBarProperties.Type.Viewing(
                text = progressText,
                progress = progress,
            ),
        )
    }
}

@Composable
private fun TvTitle(title: String) {
    // The single-line limit keeps a long title from growing past the fixed widget height.
    Text(
        text = title,
        color = PremierTheme.colorScheme.text,
        maxLines = 1,
        style = PremierTheme.typography.body3,
    )
}
