/*
 * Renders the vertical cell button, which is a circular arrow icon above a fixed label, or a
 * shimmer skeleton in its place. CellButtonVertical chooses between the skeleton and
 * CellButtonVerticalContent by state. The content derives a disabled flag and a pressed state from
 * one interaction source and feeds them to CellButtonColors for the circle background, icon and
 * label. The preview calls the entry point with the default state.
 */
package one.premier.ui_mobile.molecules.cellbutton

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.tooling.preview.Preview
import one.premier.ui_core.atoms.Padding
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholder
import one.premier.ui_mobile.atoms.text.Text

/**
 * Создает вертикальную кнопку ячейки.
 *
 * @param modifier Модификатор для стилизации и размещения кнопки.
 * @param state Состояние кнопки, определяющее её видимый статус.
 * @param onClick Действие, выполняемое при нажатии на кнопку.
 */
@Composable
fun CellButtonVertical(
    modifier: Modifier = Modifier,
    state: CellButtonProperties.State,
    onClick: () -> Unit,
) {
    // The skeleton is not given the modifier or onClick, so its size and placement come only from
    // the tokens.
    if (state == CellButtonProperties.State.Skeleton) {
        CellButtonSkeleton(isHorizontal = false)
    } else {
        // Every other state, Disabled included, renders the real content.
        CellButtonVerticalContent(
            modifier = modifier,
            state = state,
            onClick = onClick,
        )
    }

}

@Composable
fun CellButtonVerticalContent(
    modifier: Modifier,
    state: CellButtonProperties.State,
    onClick: () -> Unit,
) {
    // State is used only for this flag, so any state other than Disabled renders like Default.
    val isDisabled = state == CellButtonProperties.State.Disabled
    // Remembered so the same source survives recomposition; sharing it with clickable is what lets
    // press events reach isPressed.
    val interactionSource = remember { MutableInteractionSource() }
    // Kept as a State and handed to iconContainerColor without being read here; because indication
    // is null below, no ripple is drawn.
    val isPressed = interactionSource.collectIsPressedAsState()

    // Clickable is applied before padding, so the Padding.x6 side margins are part of the touch
    // area. A Disabled state turns the click off.
    Column(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = !isDisabled,
                onClick = onClick,
            )
            .padding(horizontal = Padding.x6),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The clip comes before the background, so the color fills only the circle; the icon's own
        // Center alignment overrides TopStart.
        Box(
            modifier = Modifier
                .size(CellButtonTokens.VERTICAL_CELL_BUTTON_ICON_CONTAINER_SIZE)
                .clip(CircleShape)
                .background(
                    color = CellButtonColors.iconContainerColor(
                        disabled = isDisabled,
                        isPressed = isPressed,
                    )
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // The icon gets pressFlow = null and checked = false, so only the circle color is
            // given the press state.
            IconPlaceholder(
                size = CellButtonTokens.ICON_SIZE,
                icon = CellButtonTokens.VERTICAL_CELL_BUTTON_ICON,
                modifier = Modifier.align(Alignment.Center),
                colorFilter = ColorFilter.tint(
                    color = CellButtonColors.iconColor(
                        disabled = isDisabled,
                        pressFlow = null,
                        checked = false,
                    )
                ),
            )
        }
        // The gap matches the horizontal padding, so the label sits Padding.x6 below the circle.
        Spacer(Modifier.height(Padding.x6))
        // The label comes from the tokens, is capped at two lines and uses the vertical
        // typography.
        Text(
            text = CellButtonTokens.VERTICAL_CELL_BUTTON_TEXT,
            color = CellButtonColors.textColor(
                disabled = isDisabled,
                pressFlow = null,
            ),
            maxLines = CellButtonTokens.VERTICAL_CELL_BUTTON_TEXT_MAX_LINES,
            style = CellButtonTokens.cellButtonTextTypography(isHorizontal = false),
        )
    }
}

/**
 * Вертикальная кнопка ячейки.
 *
 * @param state Состояние кнопки, определяющее её видимый статус.
 */
@Preview
@Composable
internal fun CellButtonVerticalPreview(
    state: CellButtonProperties.State = CellButtonProperties.State.Default,
) {
    // Without a supplied state the preview shows Default; no modifier is passed, so the default
    // Modifier applies.
    CellButtonVertical(
        state = state,
        onClick = {},
    )
}
