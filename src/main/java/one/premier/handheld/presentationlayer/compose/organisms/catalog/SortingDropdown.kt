/*
 * Shows the radio-button action sheet in a popup beside an anchor rectangle, with a tail pointing
 * at the anchor's centre. Two measured sizes, the full-popup box and the dropdown itself, feed one
 * remembered calculation. That calculation yields the menu offset, the side the tail sits on, and
 * the tail's horizontal position. Both sizes start at zero, so the first placement is provisional
 * until measurement recomposes with real values. A tap on the backdrop or any popup dismiss
 * request calls onDismiss.
 */
package one.premier.handheld.presentationlayer.compose.organisms.catalog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import kotlin.math.roundToInt

import valvovia.SortingDropdownPosition

import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_mobile.organisms.actionsheet.ActionSheetList
import one.premier.ui_mobile.organisms.actionsheet.ActionSheetProperties
import one.premier.ui_mobile.organisms.actionsheet.ActionSheetTokens

@Composable
fun SortingDropdown(
    actions: ActionSheetList.RadioButtons,
    anchorBounds: Rect,
    onDismiss: () -> Unit,
) {
    val density = LocalDensity.current
    val source = remember { MutableInteractionSource() }
    // Filled by onGloballyPositioned on the full-size box, so it holds the usable window area; any
    // change recomputes modalPosition.
    val containerSize = remember { mutableStateOf(IntSize.Zero) }
    val popupSize = remember { mutableStateOf(IntSize.Zero) }

    val modalPosition = remember(anchorBounds, containerSize.value, popupSize.value, density) {
        val windowW = containerSize.value.width
        val windowH = containerSize.value.height
        val menuW = popupSize.value.width
        val menuH = popupSize.value.height

        val sidePadPx = with(density) { Padding.x4.toPx() }
        val tailWidthPx = with(density) { ActionSheetTokens.CONTEXT_TAIL_WIDTH.toPx() }
        val menuMinX = sidePadPx
        val menuMaxX = windowW - menuW - sidePadPx
        // Aims the menu's left edge so the tail, centred near that edge, lines up with the
        // anchor's centre. maxOf keeps the clamp range valid when the menu is wider than the
        // window minus padding. Example: padding 16, window 400, menu 300 gives a range of 16..84.
        val menuX = (anchorBounds.left + (anchorBounds.width / 2f) - (tailWidthPx / 2f))
            .coerceIn(menuMinX, maxOf(menuMinX, menuMaxX))
        val menuAboveY = anchorBounds.top - menuH

        // Place the menu below the anchor when it fits there or there is no room above
        val tailSide = when {
            (anchorBounds.bottom + menuH <= windowH) || (menuAboveY < 0f) -> {
                // A top tail means the menu hangs below the anchor. Example: anchor top 150,
                // bottom 700, menu 200, window 800. Then 900 exceeds 800, but 150 − 200 is
                // negative, so the menu still opens below.
                ActionSheetProperties.ContextTailSide.Top
            }

            else -> {
                ActionSheetProperties.ContextTailSide.Bottom
            }
        }

        val finalOffsetY = when (tailSide) {
            ActionSheetProperties.ContextTailSide.Top -> anchorBounds.bottom
            ActionSheetProperties.ContextTailSide.Bottom -> menuAboveY
        }
        val offset = IntOffset(menuX.roundToInt(), finalOffsetY.roundToInt())

        val tailXPx = anchorBounds.left + (anchorBounds.width / 2f)
        val tailOffsetPx = tailXPx - menuX
        val menuCornerPadPx = with(density) { Rounding.m.toPx() }
        // Tail position relative to the menu's left edge, clamped so it stays clear of the rounded
        // corners. Example: anchor centre 100, menuX 16, tail 20 gives a tail centre of 84 and a
        // left edge of 74; unclamped, it is returned as a centre of 84 in dp.
        val tailAbsoluteCenterPx = tailOffsetPx - (tailWidthPx / 2f)
        val tailAbsoluteMin = menuCornerPadPx
        // Keeps the range non-empty when the menu is narrower than tail plus corners, as when
        // menuW is still zero before measurement.
        val tailAbsoluteMax = (menuW - tailWidthPx - menuCornerPadPx).coerceAtLeast(tailAbsoluteMin)
        val clampedTail = tailAbsoluteCenterPx.coerceIn(tailAbsoluteMin, tailAbsoluteMax)
        val tailOffset = with(density) { (clampedTail + (tailWidthPx / 2f)).toDp() }

        SortingDropdownPosition(
            offset = offset,
            tailSide = tailSide,
            tailOffset = tailOffset,
        )
    }

    Popup(
        alignment = Alignment.TopStart,
        onDismissRequest = onDismiss,
        properties = PopupProperties(
            focusable = true,
        ),
    ) {
        // Acts both as the size probe for the popup area and as a backdrop; with indication null,
        // a tap dismisses without a ripple.
        Box(
            modifier = Modifier.Companion.onGloballyPositioned { coords -> containerSize.value = coords.size }.fillMaxSize()
                .clickable(interactionSource = source, indication = null, onClick = onDismiss)
        ) {
            // Reports the dropdown's own measured size back into popupSize, which drives its next
            // placement.
            ContextDropdown(
                modalPosition = modalPosition,
                content = { AtomDropdown(buttons = actions) },
                modifier = Modifier.Companion.onGloballyPositioned { coords -> popupSize.value = coords.size }
            )
        }
    }
}
