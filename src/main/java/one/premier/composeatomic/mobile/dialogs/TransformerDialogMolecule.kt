/*
 * Shows a modal dialog shell that switches between a tablet layout and a phone layout, using the
 * isTablet() result read on each composition. Either way, the caller's content is wrapped in a
 * Column that may be clipped to rounded corners, then placed on a Surface with the theme's modal
 * background colour. Inside that Surface, a Box aligned TopEnd holds the close button slot and
 * then the content. The default close button reads isTablet() again to pick its own layout, and it
 * draws nothing when onClose is null.
 */
package one.premier.composeatomic.mobile.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import one.premier.composeatomic.mobile.R
import one.premier.composeatomic.theme.PremierTheme

/**
 * The default closeButton lambda captures isTablet and onClose from this call. hasCloseButton and
 * isFullScreen only affect the phone path, while isChild only affects the tablet path, where
 * closeButton is always composed.
 */
@Composable
fun TransformerDialogMolecule(
    modifier: Modifier = Modifier,
    alignmentContainer: Modifier = Modifier,
    isTablet: () -> Boolean,
    isChild: () -> Boolean,
    cornerSize: Dp? = null,
    onClose: (() -> Unit)? = null,
    isFullScreen: Boolean = true,
    shape: Shape? = null,
    hasCloseButton: Boolean = true,
    closeButton: @Composable (Modifier) -> Unit = {
        DefaultCloseDialogButton(modifier = it, isTablet = isTablet(), onClose = onClose)
    },
    content: @Composable ColumnScope.() -> Unit
) {
    if (isTablet()) {
        TabletTransformerDialog(
            modifier = modifier,
            alignmentContainer = alignmentContainer,
            isChild = isChild,
            shape = shape,
            closeButton = closeButton,
            content = {
                Column(
                    modifier = Modifier
                        .wrapContentSize()
                        .run {
                            // Clipping applies only to a positive cornerSize, so null, zero or
                            // negative values leave the Column unclipped; for example, 16.dp clips
                            // the content to RoundedCornerShape(16.dp). This is separate from the
                            // Surface's own shape.
                            if (cornerSize != null && cornerSize.value > 0) {
                                clip(RoundedCornerShape(cornerSize))
                            } else this
                        },
                    content = content
                )
            }
        )
    } else {
        MobileTransformerDialog(
            modifier = modifier,
            alignmentContainer = alignmentContainer,
            isFullScreen = isFullScreen,
            shape = shape,
            hasCloseButton = hasCloseButton,
            closeButton = closeButton,
            content = {
                Column(
                    modifier = Modifier
                        .wrapContentSize()
                        .run {
                            if (cornerSize != null && cornerSize.value > 0) {
                                clip(RoundedCornerShape(cornerSize))
                            } else this
                        },
                    content = content
                )
            }
        )
    }
}

@Composable
private fun DefaultCloseDialogButton(modifier: Modifier, isTablet: Boolean, onClose: (() -> Unit)?) {
    // A null onClose ends the composable here with no UI, so the default button disappears even
    // when hasCloseButton is true.
    val onCloseDialog = onClose ?: return
    if (isTablet) {
        // On tablets the button sits in a full-width 56dp row below 8dp of top padding. The
        // caller's modifier goes to the icon, aligned CenterEnd, not to this row.
        Box(
            modifier = Modifier
                .padding(top = 8.dp)
                .height(56.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            LegacyCloseIconButton(
                modifier = modifier.align(Alignment.CenterEnd),
                onClose = onCloseDialog,
            )
        }
    } else {
        // On phones the caller's modifier is used directly, with 10dp of extra top padding.
        LegacyCloseIconButton(
            modifier = modifier.padding(top = 10.dp),
            onClose = onCloseDialog,
        )
    }
}

@Composable
private fun LegacyCloseIconButton(modifier: Modifier, onClose: () -> Unit) {
    IconButton(
        onClick = onClose,
        modifier = modifier
    ) {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null
        )
    }
}

@Composable
private fun MobileTransformerDialog(
    modifier: Modifier,
    alignmentContainer: Modifier,
    isFullScreen: Boolean,
    shape: Shape?,
    hasCloseButton: Boolean,
    closeButton: @Composable (Modifier) -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = Modifier.wrapContentSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Surface(
            modifier = modifier
                .wrapContentSize()
                .nestedScroll(rememberNestedScrollInteropConnection()),
            color = PremierTheme.colors.colorBgModal,
            shape = shape ?: PremierTheme.shapes.bottomSheetDialogShape,
        ) {
            Box(
                modifier = alignmentContainer
                    .wrapContentSize()
                    .padding(top = if (isFullScreen) 0.dp else 8.dp)
                    .padding(bottom = 0.dp),
                contentAlignment = Alignment.TopEnd
            ) {
                // The close button is composed before the content, so where the two overlap, the
                // content is drawn over the button.
                if (hasCloseButton) {
                    closeButton(Modifier)
                }
                content()
            }
        }
    }
}

@Composable
private fun TabletTransformerDialog(
    modifier: Modifier,
    alignmentContainer: Modifier,
    isChild: () -> Boolean,
    shape: Shape?,
    closeButton: @Composable (Modifier) -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = Modifier.wrapContentSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The Surface is pinned to the bottom centre of the outer Box, which lets the optional
        // image above it sit at the top.
        Surface(
            modifier = modifier
                .align(Alignment.BottomCenter)
                .wrapContentSize(),
            color = PremierTheme.colors.colorBgModal,
            shape = shape ?: PremierTheme.shapes.dialogShape,
        ) {
            Box(
                modifier = alignmentContainer
                    .wrapContentSize(),
                contentAlignment = Alignment.TopEnd
            ) {
                closeButton(Modifier)
                content()
            }
        }
        // The image is composed after the Surface, so it draws on top of it. It is mirrored
        // horizontally by scale(-1f, 1f), sized to 253dp square and shifted up 150dp. The offset
        // moves only where it is drawn, not the outer Box's measured size.
        if (isChild()) {
            Image(
                painter = painterResource(id = R.drawable.kids_dragon_image),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .scale(-1f, 1f)
                    .height(253.dp)
                    .width(253.dp)
                    .offset(
                        y = (-150).dp
                    ),
                contentScale = ContentScale.Fit,
            )
        }
    }
}
