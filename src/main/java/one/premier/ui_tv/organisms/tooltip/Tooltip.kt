/*
 * Shows a TV tooltip beside an anchor rectangle by copying the caller's inputs into remembered
 * state and passing that state to the shared BaseTooltip. A LaunchedEffect keyed on the anchor
 * hides any tooltip already anchored, applies side and placement, and then either dismisses when
 * there is nothing to show or stores the content and marks it visible. A dismissal from
 * BaseTooltip launches the hide step and then calls onHide. Helper composables lay out the text
 * and the optional image, and the modifier extension attaches a node element only when text is
 * given.
 */
package one.premier.ui_tv.organisms.tooltip

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntRect
import kotlinx.coroutines.launch
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.tooltip.BaseTooltip
import one.premier.ui_tv.atoms.text.HtmlText
import one.premier.ui_tv.theme.PremierTheme

@Composable
fun Tooltip(
    anchorRect: IntRect,
    side: TooltipProperties.Side,
    placement: TooltipProperties.Placement,
    painter: Painter? = null,
    title: String? = null,
    subtitle: String? = null,
    visible: Boolean = true,
    onShow: (() -> Unit)? = null,
    onHide: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
) {
    // IntRect.Zero means that nothing is anchored, and the effect checks for it to decide whether
    // an earlier tooltip must be hidden first.
    val rectState = remember { mutableStateOf(IntRect.Zero) }

    // Down and Center are only initial values until the effect copies the caller's side and
    // placement.
    val sideState = remember { mutableStateOf(TooltipProperties.Side.Down.toCore()) }
    val placementState = remember { mutableStateOf(TooltipProperties.Placement.Center.toCore()) }

    val painterState = remember { mutableStateOf<Painter?>(null) }
    val titleState = remember { mutableStateOf<String?>(null) }
    val subtitleState = remember { mutableStateOf<String?>(null) }

    // Starts false, so nothing is shown before the first run of the effect.
    val visibleState = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    // Hides the currently shown tooltip and resets its anchor
    val hideAnimation: suspend () -> Unit = remember {
        suspend {
            // Does nothing unless a tooltip is currently shown and the caller's visible flag is
            // true.
            if (visibleState.value && visible) {
                visibleState.value = false
                rectState.value = IntRect.Zero
            }
        }
    }

    // Keyed only on anchorRect, so a new title, subtitle, painter, side or placement with the same
    // anchor does not rerun this block.
    LaunchedEffect(anchorRect) {
        // A non-zero rect means an earlier tooltip is still anchored, so it is hidden before the
        // new one is set up.
        if (rectState.value != IntRect.Zero) {
            hideAnimation()
        }
        sideState.value = side.toCore()
        placementState.value = placement.toCore()
        // With no image and no text there is nothing to draw, so the tooltip stays hidden and
        // onDismiss fires instead of onShow.
        if (painter == null && title == null && subtitle == null) {
            visibleState.value = false
            onDismiss?.invoke()
            return@LaunchedEffect
        }
        painterState.value = painter
        titleState.value = title
        subtitleState.value = subtitle
        // Content and anchor are stored before visibleState turns true, so the state already holds
        // the new values when visibility changes.
        rectState.value = anchorRect
        visibleState.value = true
        onShow?.invoke()
    }

    val tokens = one.premier.ui_tv.organisms.tooltip.TooltipTokens
    val content = rememberTooltipContent(
        tokens = tokens,
        painter = painterState.value,
        title = titleState.value,
        subtitle = subtitleState.value,
    )
    // showTooltip is always true here, and visibility is driven through visibleState instead.
    BaseTooltip(
        showTooltip = true,
        tokens = tokens,
        colors = one.premier.ui_tv.organisms.tooltip.TooltipColors,
        tooltipTailIcon = TooltipTailIcon,
        side = sideState,
        placement = placementState,
        anchorRect = rectState,
        isVisible = visibleState,
        isDismissable = visible,
        dimmingAlpha = when (painterState.value) {
            // Without an image the value is reduced by imageSize, which matches the width cap of
            // the text box in rememberTooltipContent.
            null -> tokens.maxWidth() - tokens.imageSize()
            else -> tokens.maxWidth()
        },
        onDismiss = remember(scope, hideAnimation, onHide) {
            {
                // hideAnimation is a suspend lambda, so the dismissal launches it in the
                // composition's scope, and onHide runs after it completes.
                scope.launch {
                    hideAnimation()
                    onHide?.invoke()
                }
            }
        },
        tooltipContent = { Row { content() } },
    )
}

/**
 * Returns a RowScope lambda: a text box capped at maxWidth minus imageSize, followed by the image
 * at imageSize when a painter is given.
 */
@Composable
private inline fun rememberTooltipContent(
    tokens: TooltipTokens,
    painter: Painter?,
    title: String?,
    subtitle: String?,
): @Composable RowScope.() -> Unit = {
    Box(modifier = Modifier.widthIn(max = tokens.maxWidth() - tokens.imageSize())) {
        // TooltipText emits nothing when both strings are null, which leaves only the image.
        TooltipText(title = title, subtitle = subtitle)
    }
    if (painter != null) {
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(tokens.imageSize()),
        )
    }
}

@Composable
internal fun TooltipText(
    title: String?,
    subtitle: String?,
) {
    if (title == null && subtitle == null) {
        return
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(Padding.x1),
        horizontalAlignment = Alignment.Start,
    ) {
        // The title is limited to one line and the subtitle to TooltipTokens.maxLines(); both are
        // ellipsized and rendered as HTML.
        if (title != null) {
            HtmlText(
                html = title,
                style = PremierTheme.typography.heading4,
                textColor = TooltipColors.text(),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        if (subtitle != null) {
            HtmlText(
                html = subtitle,
                style = PremierTheme.typography.control2,
                textColor = TooltipColors.text(),
                maxLines = TooltipTokens.maxLines(),
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

@Composable
internal fun Modifier.tooltip(
    text: String?,
    placement: TooltipProperties.Placement = TooltipProperties.Placement.Center,
    side: TooltipProperties.Side = TooltipProperties.Side.Down,
) = then(
    if (text != null) {
        // Null text falls through to then(Modifier), which leaves this modifier chain unchanged.
        TooltipNodeElement(text, placement, side)
    } else {
        Modifier
    },
)
