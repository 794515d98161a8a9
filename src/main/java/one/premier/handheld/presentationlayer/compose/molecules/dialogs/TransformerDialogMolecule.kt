/*
 * Phone and tablet variants of a modal dialog that wraps caller content in a themed surface with
 * an optional close button. TransformerDialogMolecule calls isTablet() on each composition and
 * picks one variant, putting a spacer of topSpace above the caller content in either case. The
 * phone variant draws a bottom sheet shape with a scrolling column and an optional drag handle.
 * The tablet variant draws a dialog shape without scrolling and can overlay a decorative image
 * when isChild() returns true.
 */
package one.premier.handheld.presentationlayer.compose.molecules.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.R
import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.theme.PremierTheme

/**
 * Phone variant; onClose being null removes the close button entirely, and showDragHandle only
 * controls the 16dp spacer plus handle image.
 */
@Composable
fun MobileTransformerDialog(
    modifier: Modifier = Modifier,
    buttonModifier: Modifier = Modifier,
    onClose: (() -> Unit)? = null,
    showDragHandle: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
) {
    Box(
        modifier = Modifier.wrapContentSize()
    ) {
        // The nested scroll interop connection lets the column's scrolling cooperate with a
        // hosting View that takes part in nested scrolling, such as a bottom sheet container.
        Surface(
            modifier = modifier
                .wrapContentSize()
                .nestedScroll(rememberNestedScrollInteropConnection()),
            shape = PremierTheme.shapes.bottomSheetDialogShape,
            color = PremierTheme.colors.colorBgModal,
        ) {

            // verticalScroll lets content taller than the available height scroll, and the drag
            // handle and spacer scroll along with it.
            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
                content = {

                    if (showDragHandle) {

                        AtomSpace(16.dp)

                        Image(
                            painter = painterResource(R.drawable.ic_line),
                            contentDescription = null,
                            modifier = Modifier.wrapContentSize(),
                            colorFilter = ColorFilter.tint(color = PremierTheme.colors.colorIconSecondary)
                        )
                    }

                    content()
                }
            )

            // Emitted after the Column inside the Surface, so where they overlap the button draws
            // over the content and stays in place while the column scrolls.
            onClose?.let {
                IconButton(
                    onClick = it,
                    modifier = buttonModifier
                        .align(Alignment.TopEnd)
                        .padding(top = 10.dp),
                    content = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_cross),
                            contentDescription = null,
                            tint = PremierTheme.colors.colorIconSecondary
                        )
                    },
                )
            }
        }
    }
}

/**
 * Tablet variant; it has no drag handle and no scrolling, and isChild is read on each composition
 * to decide whether the image is drawn.
 */
@Composable
fun TabletTransformerDialog(
    modifier: Modifier = Modifier,
    buttonModifier: Modifier = Modifier,
    isChild: () -> Boolean,
    onClose: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    Box(
        modifier = Modifier.wrapContentSize()
    ) {

        // The surface is pinned to the bottom centre of the box, so the overlay image below can
        // sit at the top edge independently of it.
        Surface(
            modifier = modifier
                .align(Alignment.BottomCenter)
                .wrapContentSize(),
            shape = PremierTheme.shapes.dialogShape,
            color = PremierTheme.colors.colorBgModal,
        ) {

            Column(
                modifier = Modifier.wrapContentSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                content = {

                    onClose?.let {
                        // The close button gets its own 56dp row, with 8dp of padding above it,
                        // ahead of the content, so it takes layout space instead of overlapping
                        // the content as it does on phones.
                        Box(
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .height(56.dp)
                                .fillMaxWidth()
                        ) {
                            IconButton(
                                onClick = it,
                                modifier = buttonModifier.align(Alignment.CenterEnd),
                                content = {
                                    Icon(
                                        painter = painterResource(id = R.drawable.ic_cross),
                                        contentDescription = null,
                                        tint = PremierTheme.colors.colorIconSecondary,
                                    )
                                },
                            )
                        }
                    }

                    content()
                }
            )
        }

        // The image is emitted after the Surface, so it draws over it. Offset does not change
        // measured size, so the box does not grow: the 253dp image moved up 150dp still covers the
        // top 103dp of the box.
        if (isChild()) {
            // Mirrored horizontally and shifted up above the dialog's top edge
            Image(
                painter = painterResource(id = R.drawable.kids_dragon_image),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .scale(scaleX = -1f, scaleY = 1f)
                    .height(253.dp)
                    .width(253.dp)
                    .offset(y = (-150).dp),
                contentScale = ContentScale.Fit,
            )
        }
    }
}

@Composable
fun TransformerDialogMolecule(
    modifier: Modifier = Modifier,
    buttonModifier: Modifier = Modifier,
    isTablet: () -> Boolean,
    isChild: () -> Boolean,
    topSpace: Dp? = null,
    onClose: (() -> Unit)? = null,
    showDragHandle: Boolean = true,
    content: @Composable ColumnScope.() -> Unit,
) {
    // showDragHandle is passed only to the phone variant and isChild only to the tablet variant,
    // so each is ignored on the other layout.
    if (isTablet()) {
        // A null topSpace becomes 0dp here, so by default the content starts right below the close
        // row.
        TabletTransformerDialog(
            modifier = modifier,
            buttonModifier = buttonModifier,
            isChild = isChild,
            onClose = onClose,
            content = {

                AtomSpace(topSpace ?: 0.dp)

                content()
            },
        )
    } else {
        // A null topSpace becomes 44dp on phones; with the drag handle shown, the content then
        // sits below 16dp of space, the handle image and a further 44dp.
        MobileTransformerDialog(
            modifier = modifier,
            buttonModifier = buttonModifier,
            onClose = onClose,
            showDragHandle = showDragHandle,
            content = {

                AtomSpace(topSpace ?: 44.dp)

                content()
            },
        )
    }
}
