/*
 * Shows a tooltip next to an anchor rectangle, with an optional image, HTML title and description,
 * and up to two buttons. Its content lives in remembered state that is copied from the parameters
 * only when anchorRect changes, and that state is handed to BaseTooltip. A zero anchor, an
 * orientation change or a click on the anchor hides the tooltip. When there is no text but at
 * least one button, the layout switches to a big-image mode. Modifier.tooltip attaches a tooltip
 * node element only when a title is given.
 */
package one.premier.ui_mobile.organisms.tooltip

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntRect
import kotlinx.coroutines.launch
import one.premier.composeatomic.modifiers.conditional
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.button.ButtonParams
import one.premier.ui_core.tooltip.BaseTooltip
import one.premier.ui_mobile.atoms.text.HtmlText
import one.premier.ui_mobile.molecules.button.Button
import one.premier.ui_mobile.molecules.button.ButtonProperties
import one.premier.ui_mobile.theme.PremierTheme

@Composable
fun Tooltip(
    anchorRect: IntRect,
    side: TooltipProperties.Side,
    placement: TooltipProperties.Placement,
    painter: Painter? = null,
    title: String? = null,
    description: String? = null,
    primaryButton: ButtonParams? = null,
    secondaryButton: ButtonParams? = null,
    isVisible: Boolean = true,
    onDismiss: (() -> Unit)? = null,
    onAnchorClick: (() -> Unit)? = null,
    onAction: ((String) -> Unit)? = null,
    onOutsideClick: (() -> Unit)? = null
) {
    /*
    Все состояния тултипа хранятся здесь и обновляются только при смене якоря
     */
    val anchorRectState = remember {
        // Starts as IntRect.Zero, so nothing is anchored until the anchorRect effect copies in a
        // non-zero rectangle.
        mutableStateOf(IntRect.Zero)
    }
    val sideState = remember {
        mutableStateOf(TooltipProperties.Side.Down.toCore())
    }
    val placementState = remember {
        mutableStateOf(TooltipProperties.Placement.Center.toCore())
    }
    var tooltipPainter by remember {
        mutableStateOf<Painter?>(null)
    }
    var tooltipTitle by remember {
        mutableStateOf<String?>(null)
    }
    var tooltipDescription by remember {
        mutableStateOf<String?>(null)
    }
    var tooltipPrimaryButton by remember {
        mutableStateOf<ButtonParams?>(null)
    }
    var tooltipSecondaryButton by remember {
        mutableStateOf<ButtonParams?>(null)
    }
    // Stays false until the anchorRect effect has copied every content field, so the tooltip is
    // never shown with stale or empty content.
    val showTooltip = remember {
        mutableStateOf(false)
    }
    val coroutineScope = rememberCoroutineScope()
    val currentIsVisible by rememberUpdatedState(isVisible)
    val currentOnDismiss by rememberUpdatedState(onDismiss)
    // Remembered without keys; isVisible and onDismiss are read through updated state, so this
    // lambda sees their latest values.
    val hideTooltip = remember<suspend () -> Unit> {
        {
            showTooltip.value = false
            // The anchor is cleared only while the caller still passes isVisible = true; when
            // isVisible is false, the last rectangle stays in anchorRectState.
            if (currentIsVisible) {
                anchorRectState.value = IntRect.Zero
            }
            currentOnDismiss?.invoke()
        }
    }

    val configuration = LocalConfiguration.current
    // Starts equal to the current orientation, so the first run of the effect below does not hide
    // anything. Only a later orientation change restarts the effect with a value that differs from
    // the stored one.
    val currentOrientation = remember { mutableIntStateOf(configuration.orientation) }
    // При смене ориентации тултип скрывается
    LaunchedEffect(configuration.orientation) {
        if (currentOrientation.intValue != configuration.orientation) {
            currentOrientation.intValue = configuration.orientation
            hideTooltip()
        }
    }
    // Keyed on anchorRect alone, so new title, painter, button or side arguments passed with the
    // same rectangle are not shown. For example, changing the title while the anchor stays put
    // keeps the old title until the anchor moves.
    LaunchedEffect(anchorRect) {
        // A zero rectangle means hide: it runs hideTooltip and then onOutsideClick. This also
        // fires on the first composition if the caller starts with IntRect.Zero.
        if (anchorRect == IntRect.Zero) {
            hideTooltip()
            onOutsideClick?.invoke()
            return@LaunchedEffect
        }
        sideState.value = side.toCore()
        placementState.value = placement.toCore()
        tooltipPainter = painter
        tooltipTitle = title
        tooltipDescription = description
        tooltipPrimaryButton = primaryButton
        tooltipSecondaryButton = secondaryButton
        // The anchor and the visible flag are written last, after side, placement and content, so
        // the tooltip appears already holding the new values.
        anchorRectState.value = anchorRect
        showTooltip.value = true
    }

    val hasNoText = remember(tooltipTitle, tooltipDescription) {
        tooltipTitle == null && tooltipDescription == null
    }
    // Example: no title or description but a primary button gives big-image mode, so the image
    // spans the full width and the buttons are stacked in a column. An image with no text and no
    // buttons is not big-image mode.
    val isBigImageMode = remember(hasNoText, tooltipPrimaryButton, tooltipSecondaryButton) {
        hasNoText && (tooltipPrimaryButton != null || tooltipSecondaryButton != null)
    }
    val tooltipContent = rememberTooltipContent(
        TooltipTokens,
        tooltipPainter,
        tooltipTitle,
        tooltipDescription,
        tooltipPrimaryButton,
        tooltipSecondaryButton,
        isBigImageMode,
        onAction
    )

    // Big-image mode has its own width limit. Without a painter, the image size is subtracted from
    // the normal maximum, so a text-only tooltip is narrower than one with an icon.
    val maxWidth = when {
        isBigImageMode -> TooltipTokens.maxWidthForBigImageMode()
        tooltipPainter == null -> TooltipTokens.maxWidth() - TooltipTokens.imageSize()
        else -> TooltipTokens.maxWidth()
    }

    // The trailing lambdas are the anchor-click handler and the content; the content is wrapped in
    // a Column because tooltipContent is a ColumnScope extension.
    BaseTooltip(
        false,
        TooltipTokens,
        TooltipColors,
        TooltipTailIcon,
        sideState,
        placementState,
        anchorRectState,
        showTooltip,
        isVisible,
        maxWidth,
        {
            // hideTooltip is a suspend lambda, so it has to be launched in the remembered scope
            // from this non-suspending click callback.
            coroutineScope.launch { hideTooltip() }
            onAnchorClick?.invoke()
        },
        { Column { tooltipContent() } }
    )
}

/**
 * Builds the content lambda from the current state values. onAction is noinline because it is
 * captured inside the returned lambda rather than called inline.
 */
@Composable
private inline fun rememberTooltipContent(
    tokens: TooltipTokens,
    painter: Painter?,
    title: String?,
    description: String?,
    primaryButton: ButtonParams?,
    secondaryButton: ButtonParams?,
    isBigImageMode: Boolean,
    noinline onAction: ((String) -> Unit)?
): @Composable ColumnScope.() -> Unit = {
    if (isBigImageMode) {
        // In big-image mode only the image comes before the buttons; TooltipText is not called,
        // since this mode requires that the title and description are both null.
        if (painter != null) {
            Image(painter = painter, contentDescription = null, modifier = Modifier.fillMaxWidth())
        }
    } else {
        Row(horizontalArrangement = Arrangement.spacedBy(Padding.x4)) {
            if (painter != null) {
                Image(painter = painter, contentDescription = null, modifier = Modifier.size(tokens.imageSize()))
            }
            TooltipText(title, description, onAction)
        }
    }
    TooltipButtons(Modifier.fillMaxWidth(), tokens, primaryButton, secondaryButton, isBigImageMode)
}

@Composable
private fun TooltipText(
    title: String?,
    description: String?,
    onAction: ((String) -> Unit)?
) {
    // Emits nothing when both texts are null, so the surrounding Row then holds only the image.
    if (title != null || description != null) {
        Column(
            verticalArrangement = Arrangement.spacedBy(Padding.x1),
            horizontalAlignment = Alignment.Start
        ) {
            if (title != null) {
                // The title is limited to one ellipsized line. Link clicks in either text are
                // passed to onAction with the link's string.
                HtmlText(
                    html = title,
                    color = TooltipColors.text(),
                    style = PremierTheme.typography.heading4,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    onLinkClick = onAction
                )
            }
            if (description != null) {
                HtmlText(
                    html = description,
                    color = TooltipColors.text(),
                    style = PremierTheme.typography.body4,
                    maxLines = TooltipTokens.maxLines(),
                    overflow = TextOverflow.Ellipsis,
                    onLinkClick = onAction
                )
            }
        }
    }
}

@Composable
private fun TooltipButtons(
    modifier: Modifier,
    tokens: TooltipTokens,
    primaryButton: ButtonParams?,
    secondaryButton: ButtonParams?,
    isBigImageMode: Boolean
) {
    if (primaryButton != null || secondaryButton != null) {
        if (isBigImageMode) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(Padding.x4),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ButtonItems(
                    Modifier.fillMaxWidth().sizeIn(minWidth = tokens.minButtonWidth()),
                    primaryButton,
                    secondaryButton
                )
            }
        } else {
            // With two buttons, both get weight(1f) and split the row; a single button is pushed
            // to the end of the row.
            val hasBothButtons = primaryButton != null && secondaryButton != null
            Row(
                modifier = modifier,
                horizontalArrangement = if (hasBothButtons) {
                    Arrangement.spacedBy(Padding.x4)
                } else {
                    Arrangement.End
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                ButtonItems(
                    Modifier.conditional(hasBothButtons) { weight(1f) }.sizeIn(minWidth = tokens.minButtonWidth()),
                    primaryButton,
                    secondaryButton
                )
            }
        }
    }
}

@Composable
private fun ButtonItems(
    modifier: Modifier,
    primaryButton: ButtonParams?,
    secondaryButton: ButtonParams?
) {
    // The primary button is always emitted before the secondary one, so it sits on top in a column
    // and on the left in a row.
    if (primaryButton != null) {
        Button(
            modifier,
            primaryButton.text,
            ButtonProperties.Type.Primary,
            size = ButtonProperties.Size.S,
            onClick = primaryButton.onClick
        )
    }
    if (secondaryButton != null) {
        Button(
            modifier,
            secondaryButton.text,
            ButtonProperties.Type.Secondary,
            size = ButtonProperties.Size.S,
            onClick = secondaryButton.onClick
        )
    }
}

/**
 * A null title adds nothing, since then(Modifier) returns the receiver's chain unchanged.
 * Placement and side default to Center and Down, the same values Tooltip puts in its initial
 * state.
 */
@Composable
fun Modifier.tooltip(
    title: String?,
    placement: TooltipProperties.Placement = TooltipProperties.Placement.Center,
    side: TooltipProperties.Side = TooltipProperties.Side.Down
): Modifier =
    this.then(
        if (title != null) {
            TooltipNodeElement(title, placement, side)
        } else {
            Modifier
        }
    )
