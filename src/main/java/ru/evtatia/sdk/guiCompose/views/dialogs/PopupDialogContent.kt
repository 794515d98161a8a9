/*
 * Renders the body of a fixed-size popup card: a header row with a close icon and an optional hide
 * button, a scrolling area with image, title, description and list rows, and an optional action
 * button laid over the bottom. Two caller-owned states link these layers. The header writes its
 * measured height into imageHeightState, which shrinks the image. The action panel writes its
 * height into bottomSpacerHeightState, which pads the end of the scroll content. The header also
 * reads the shared scrollState to decide whether to draw its shadow.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.R
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.FlatSecondaryButtonView
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView

/**
 * width and height fix the whole card, and density turns measured pixels back into dp. The two
 * MutableState arguments are both read and written here, so the caller owns them and keeps them
 * between recompositions.
 */
@Composable
internal fun PopupDialogContent(
    modifier: Modifier,
    width: Dp,
    height: Dp,
    density: Float,
    scrollState: ScrollState,
    imageHeightState: MutableState<Dp>,
    onCloseClick: () -> Unit,
    onDismiss: () -> Unit,
    content: PopupContent,
    onHideClick: () -> Unit,
    bottomSpacerHeightState: MutableState<Dp>,
    onActionClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .testTag("PopupDialog.root")
            .size(width, height)
            .clip(RoundedCornerShape(YooTheme.dimens.radiusDialog))
            .background(YooTheme.colors.theme.tintCard),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Pixel height divided by density gives dp, e.g. 112 px at density 2 becomes 56 dp. The
        // state is written only after layout, so the image is first sized from the state's
        // starting value and corrected on the next composition. The shadow appears only once the
        // content has scrolled away from the top, that is when scrollState.value is above 0.
        Row(
            modifier = Modifier
                .onGloballyPositioned { layoutCoordinates ->
                    imageHeightState.value = (layoutCoordinates.size.height / density).dp
                }
                .fillMaxWidth()
                .shadow(
                    elevation = if (scrollState.value <= 0) 0.dp else YooTheme.dimens.elevationXS,
                )
                .background(YooTheme.colors.theme.tintCard),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The click calls onCloseClick before onDismiss. The ripple is unbounded, so it
            // spreads past the padded icon, and the remembered interaction source stays the same
            // across recompositions.
            Icon(
                painter = painterResource(id = R.drawable.ic_close_m),
                contentDescription = null,
                modifier = Modifier
                    .testTag("PopupDialog.actionClose")
                    .padding(YooTheme.dimens.spaceM)
                    .clickable(
                        onClick = {
                            onCloseClick()
                            onDismiss()
                        },
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(
                            bounded = false
                        )
                    ),
                tint = YooTheme.colors.textTertiary
            )

            val hideText = content.hideText
            // The hide button appears only when hideText is set. Like the close icon, it runs its
            // own callback first and then onDismiss.
            if (hideText != null) {
                FlatSecondaryButtonView(
                    label = hideText,
                    modifier = Modifier
                        .padding(YooTheme.dimens.spaceXS),
                    onClick = {
                        onHideClick()
                        onDismiss()
                    },
                )
            }
        }

        // weight(1f) gives this box all the column height left under the header. The scroll column
        // and the action panel are stacked inside it, with the panel drawn on top.
        Box(
            modifier = Modifier
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                val image = content.image
                // The image gets half the card height minus the header height, e.g. a 600 dp card
                // with a 56 dp header gives 244 dp. ContentScale.Fit keeps the whole picture
                // inside that box.
                if (image != null) {
                    Image(
                        painter = image,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(height / 2 - imageHeightState.value),
                        contentScale = ContentScale.Fit,
                    )
                }

                val title = content.title
                if (title != null) {
                    Text(
                        text = title,
                        style = YooTheme.typography.title2,
                        modifier = Modifier
                            .testTag("PopupDialog.title")
                            .fillMaxWidth()
                            .padding(
                                start = YooTheme.dimens.spaceXL,
                                top = YooTheme.dimens.spaceXL,
                                end = YooTheme.dimens.spaceXL
                            ),
                        textAlign = TextAlign.Center
                    )
                }

                val description = content.description
                // The description sits closer to the title (spaceXS) than the title sits to the
                // image (spaceXL).
                if (description != null) {
                    Text(
                        text = description,
                        style = YooTheme.typography.body,
                        color = YooTheme.colors.textSecondary,
                        modifier = Modifier
                            .testTag("PopupDialog.description")
                            .fillMaxWidth()
                            .padding(
                                start = YooTheme.dimens.spaceXL,
                                top = YooTheme.dimens.spaceXS,
                                end = YooTheme.dimens.spaceXL
                            ),
                        textAlign = TextAlign.Center
                    )
                }
                // Only the two list variants add rows; any other PopupContent subtype shows just
                // the common fields above.
                when (content) {
                    is PopupContent.ListContent ->
                            ListContent(list = content.content)

                    is PopupContent.TitleListContent ->
                        TitleListContent(list = content.content)

                    else -> {}
                }

                // The spacer equals the measured action panel height, so the last rows can scroll
                // clear of the overlaid button. With no action text, nothing here updates this
                // state and it keeps whatever value it held.
                Spacer(modifier = Modifier.height(bottomSpacerHeightState.value))
            }

            val actionText = content.actionText
            if (actionText != null) {
                // Aligned to the bottom of the box, this panel overlaps the scroll content and
                // reports its height for the spacer. The gradient runs from transparent to the
                // card colour over space2XL converted to pixels, e.g. 32 dp at density 2 ends at
                // 64 px. Past that point the default clamp keeps the card colour, and the matching
                // top padding places the button on the opaque part.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .onGloballyPositioned { layoutCoordinates ->
                            bottomSpacerHeightState.value = (layoutCoordinates.size.height / density).dp
                        }
                        .background(
                            brush = Brush.linearGradient(
                                colors = listOf(
                                    Color.Transparent,
                                    YooTheme.colors.theme.tintCard
                                ),
                                start = Offset(x = 0f, y = 0f),
                                end = Offset(x = 0f, y = YooTheme.dimens.space2XL.value * density)
                            )
                        )
                        .padding(
                            start = YooTheme.dimens.spaceXL,
                            top = YooTheme.dimens.space2XL,
                            end = YooTheme.dimens.spaceXL,
                            bottom = YooTheme.dimens.spaceXL
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // onActionClick is passed straight through; unlike close and hide, this path
                    // does not call onDismiss.
                    PrimaryButtonView(
                        label = actionText,
                        modifier = Modifier
                            .fillMaxWidth(),
                        onClick = onActionClick
                    )
                }
            }
        }
    }
}
