/*
 * Builds one fixed-height list cell as a row: a cropped image of caller-chosen width, a text slot,
 * and a trailing widget slot for some states. Callers pass composable lambdas for the text and
 * widget content. The smaller composables in the file render single-line text styled from
 * PremierTheme, plus an error line with a tinted icon. The click handler is attached in every
 * state except Skeleton.
 */
package one.premier.ui_mobile.molecules.cellcontent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import one.premier.composeatomic.modifiers.conditional
import one.premier.icons.general.IconsGeneral
import one.premier.icons.general.errorCircleLine
import one.premier.ui_core.image.AsyncImage
import one.premier.ui_core.image.ImageSource
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholder
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholderProperties
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.theme.PremierTheme

/**
 * The imageWidth parameter sets only the image width; the row height is fixed by
 * CellContentTokens.HEIGHT.
 */
@Composable
fun CellContentImpl(
    modifier: Modifier,
    state: CellContentProperties.State,
    image: ImageSource,
    imageWidth: Dp,
    typeText: @Composable () -> Unit,
    typeState: @Composable BoxScope.() -> Unit,
    onClick: () -> Unit,
) {
    // Skeleton is the only state that drops the click handler, so Loading and every other state
    // stay clickable.
    val isClickable = state != CellContentProperties.State.Skeleton

    // The height comes from CellContentTokens.HEIGHT. The image and trailing box use
    // fillMaxHeight, so they span that full height, while Alignment.Top pins the text slot to the
    // top.
    Row(
        modifier = modifier.height(CellContentTokens.HEIGHT)
            .conditional(isClickable) { clickable(onClick = onClick) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // ContentScale.Crop fills the imageWidth by row-height box and cuts off whatever
        // overflows, so the image never changes the row size.
        AsyncImage(
            image,
            contentDescription = null,
            modifier = Modifier
                .width(imageWidth)
                .fillMaxHeight(),
            contentScale = ContentScale.Crop,
        )
        Spacer(modifier = Modifier.width(CellContentTokens.SPACE_AFTER_IMAGE))
        // weight(1f) gives the text box only the width left after the image, the spacers and any
        // trailing widget. Long text is therefore constrained instead of pushing the widget off
        // the row.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            typeText()
        }
        // Only these states show a trailing widget
        if (state is CellContentProperties.State.Loading ||
            state is CellContentProperties.State.Selection ||
            state is CellContentProperties.State.Chapter ||
            state is CellContentProperties.State.Download ||
            state is CellContentProperties.State.Uploaded
        ) {
            // This spacer sits inside the condition, so states without a widget leave no gap at
            // the end of the row.
            Spacer(modifier = Modifier.width(CellContentTokens.SPACE_AFTER_TEXT_BLOCK))
            // The width is looked up per state through CellContentTokens.widgetWidth, and
            // typeState is centered in that box.
            Box(
                modifier = Modifier.width(CellContentTokens.widgetWidth(state)).fillMaxHeight(),
                contentAlignment = Alignment.Center,
            ) {
                typeState()
            }
        }
    }
}

@Composable
fun CellContentTextError(error: String) {
    // The icon and message are separated by 4dp and centered vertically against each other.
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconPlaceholder(
            size = IconPlaceholderProperties.Size.DP16,
            icon = IconsGeneral.errorCircleLine,
            colorFilter = ColorFilter.tint(PremierTheme.colorScheme.error),
        )
        Text(
            text = error,
            color = PremierTheme.colorScheme.error,
            maxLines = 1,
            style = PremierTheme.typography.caption4,
        )
    }
}

@Composable
fun CellContentTextSecondary(text: String) {
    Text(
        text = text,
        color = PremierTheme.colorScheme.textSecondary,
        maxLines = 1,
        style = PremierTheme.typography.caption3,
    )
}

@Composable
fun CellContentTitle(text: String) {
    // This follows the same pattern as CellContentTextSecondary but uses the main text color and
    // the body2 style instead of caption3.
    Text(
        text = text,
        color = PremierTheme.colorScheme.text,
        maxLines = 1,
        style = PremierTheme.typography.body2,
    )
}
