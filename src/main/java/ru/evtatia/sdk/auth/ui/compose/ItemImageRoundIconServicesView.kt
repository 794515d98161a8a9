/*
 * Renders a clickable list row with a round image at the start, a one-line title, and an
 * overlapping stack of round service logos at the end. The public composable builds the row under
 * a colored ripple theme and hands the leading image to LeftImage. Both kinds of image load
 * asynchronously from URLs through Coil. The logo area's width cap is state that starts unbounded
 * and is set from the inner row's measured width after layout, so the cap only takes effect on the
 * next recomposition. The two constants near the end set the disabled dimming and the logo width
 * share.
 */
package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent

import ru.evtatia.sdk.auth.api.account.model.Service
import ru.evtatia.sdk.auth.api.account.model.ServiceType
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * When enabled is false, clicks are ignored and the title and logos are dimmed to disabledAlpha,
 * while the leading image keeps full opacity. The default onClick is a remembered empty lambda, so
 * the same instance is passed on each recomposition.
 */
@Composable
fun ItemImageRoundIconServicesView(
    modifier: Modifier = Modifier,
    title: String,
    imageUrl: String?,
    services: List<Service>,
    onClick: () -> Unit = remember { { } },
    enabled: Boolean = true
) {
    RippleTheme(type = RippleType.Colored) {
        // Remembered so the clickable and its ripple keep one interaction source across
        // recompositions.
        val interactionSource = remember { MutableInteractionSource() }
        Row(
            modifier = modifier
                .testTag("ListItem.root")
                .fillMaxWidth()
                .clickable(interactionSource, ripple(), enabled, onClick = onClick)
                .padding(start = YooTheme.dimens.spaceM)
                .requiredHeightIn(min = YooTheme.dimens.listItemDefaultSize),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            LeftImage(url = imageUrl)
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .requiredHeightIn(min = YooTheme.dimens.listItemDefaultSize),
                contentAlignment = Alignment.TopStart,
            ) {
                // Float.MAX_VALUE leaves the logo box unbounded until the first layout pass
                // reports a width; writing the state afterwards triggers a recomposition that
                // applies the real cap.
                var rightElementWidth by remember {
                    mutableStateOf(Float.MAX_VALUE)
                }
                // Density is the key of the remembered callback below, so a density change creates
                // a new callback that converts pixels with the current value; for example, a 1080
                // px row at density 3 gives 1080 × 0.5 / 3 = 180 dp.
                val localDensity = LocalDensity.current.density
                // The logos may take at most a fixed share of the row's width, in dp
                val onGloballyPositionedLatest = remember(localDensity) {
                    { coordinates: LayoutCoordinates ->
                        rightElementWidth = coordinates.size.width * rightElementWidthPercent / localDensity
                    }
                }
                // This inner row is the one measured for the cap; because onGloballyPositioned
                // comes after padding(end), the reported width already excludes that end padding.
                Row(
                    modifier = Modifier
                        .padding(end = YooTheme.dimens.spaceM)
                        .fillMaxWidth()
                        .onGloballyPositioned(onGloballyPositionedLatest)
                        .align(Alignment.Center),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {

                    // weight(1f) gives the title all the width left after the logo box, and a long
                    // title is cut to one line with an ellipsis.
                    Text(
                        modifier = Modifier
                            .weight(1f)
                            .alpha(if (enabled) 1f else disabledAlpha),
                        text = title,
                        color = YooTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = YooTheme.typography.bodyMedium
                    )
                    // Aligned to the top of the row and capped at rightElementWidth, so the logo
                    // stack cannot take more than the allowed share from the title.
                    Box(
                        modifier = Modifier
                            .height(YooTheme.dimens.iconViewMediumSize)
                            .alpha(if (enabled) 1f else disabledAlpha)
                            .widthIn(max = rightElementWidth.dp)
                            .padding(start = YooTheme.dimens.spaceXS)
                            .align(Alignment.Top),
                        contentAlignment = Alignment.Center
                    ) {
                        // Reversing the list makes the first service the last child drawn, so it
                        // sits on top in the Box. Each logo's end padding grows by space2XL per
                        // index, which offsets the logos from one another; with three services the
                        // first drawn gets no padding and the last drawn gets twice space2XL.
                        services
                            .asReversed()
                            .forEachIndexed { index, service ->
                                AsyncImage(
                                    modifier = Modifier
                                        .padding(end = YooTheme.dimens.space2XL * index)
                                        .size(YooTheme.dimens.imageSizeS)
                                        .clip(CircleShape),
                                    model = service.logoUrl,
                                    contentDescription = null,
                                    contentScale = ContentScale.Crop
                                )
                            }
                    }
                }
            }
        }
    }
}

/**
 * The RowScope receiver lets this image align to the top of the parent row rather than use the
 * row's centered vertical alignment.
 */
@Composable
private fun RowScope.LeftImage(
    url: String?
) {
    Box(
        modifier = Modifier
            .padding(top = YooTheme.dimens.spaceXS, end = YooTheme.dimens.spaceM, bottom = YooTheme.dimens.spaceXS)
            .size(YooTheme.dimens.iconViewMediumSize)
            .clip(CircleShape)
            .align(Alignment.Top),
        contentAlignment = Alignment.TopStart
    ) {
        // The content lambda draws the loaded result through SubcomposeAsyncImageContent; the
        // circular clip and size come from the enclosing Box.
        SubcomposeAsyncImage(
            model = url,
            contentDescription = null
        ) {
            SubcomposeAsyncImageContent()
        }
    }
}

/**
 * Applied to the title and logos only when enabled is false.
 */
const val disabledAlpha = 0.3f
/**
 * Fraction of the measured inner row width allowed for the logo box.
 */
const val rightElementWidthPercent = 0.5f

/**
 * Used only by the preview tooling, hence the unused suppression; two identical services show the
 * logo overlap, and the leading image gets a null URL.
 */
@Suppress("unused")
@Preview
@Composable
private fun ItemImageRoundIconServicesPreview() {
    val services = listOf(
        Service(
            type = ServiceType.WALLET,
            displayName = "dsd",
            logoUrl = "https://random.imagecdn.app/200/200"
        ),
        Service(
            type = ServiceType.WALLET,
            displayName = "dsd",
            logoUrl = "https://random.imagecdn.app/200/200"
        ),
    )

    ItemImageRoundIconServicesView(
        title = "user@mail.example",
        imageUrl = null,
        services = services,
        onClick = {},
    )
}
