/*
 * Lays out the bottom control row of a TV on-screen keyboard: a language toggle, then mode switch,
 * shift, space, two cursor chevrons and delete. The row owns no state. The buttons flip the
 * number-mode and shift MutableState flags themselves, while text, cursor and clear events go
 * upward through the callbacks.
 */
package one.premier.ui_tv.organisms.keyboard.common

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import one.premier.ui_core.atoms.Padding
import one.premier.ui_tv.R
import one.premier.ui_tv.organisms.keyboard.KeyboardProperties
import one.premier.ui_tv.organisms.keyboard.KeyboardTokens
import one.premier.ui_tv.organisms.keyboard.button.ButtonKeyboard
import one.premier.ui_tv.organisms.keyboard.button.ButtonKeyboardProperties
import one.premier.ui_tv.organisms.keyboard.helper.InputState
import one.premier.ui_tv.organisms.keyboard.helper.KeyboardLayout
import one.premier.ui_tv.organisms.keyboard.helper.getLabel

@Composable
internal fun ControlKeysRow(
    state: KeyboardProperties.State,
    inputState: InputState,
    layout: KeyboardLayout,
    isNumEnabled: MutableState<Boolean>,
    shift: MutableState<Boolean>,
    onClick: (String) -> Unit,
    onCursorMove: (step: Int) -> Unit,
    onClearClick: () -> Unit,
    tokens: KeyboardTokens,
) {
    // Width and height come from tokens, so the row keeps one size whichever language label or
    // mode is shown.
    Row(
        modifier = Modifier
            .width(tokens.ROW_WIDTH)
            .height(tokens.ROW_HEIGHT),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // animateContentSize smooths the width change when the language label is replaced by one
        // of a different length.
        ButtonKeyboard(
            modifier = Modifier
                .padding(horizontal = Padding.x8)
                .animateContentSize(),
            state = state,
            type = ButtonKeyboardProperties.Type.TEXT,
            label = layout.getLabel(),
            onClick = remember(layout) {
                { _: String -> layout.switchLanguage() }
            },
        )
        // Each wrapped control gets a Padding.x2 gap in front; the content sits beside the spacer
        // in this Row, not inside it.
        AnimatedHorizontalSpacer {
            SwitchKeyboardButton(
                inputState = inputState,
                layout = layout,
                isNumEnabled = isNumEnabled,
                state = state,
            )
        }
        AnimatedHorizontalSpacer {
            Shift(shift, state)
        }
        AnimatedHorizontalSpacer {
            Spacebar(state = state, onClick = onClick)
        }
        AnimatedHorizontalSpacer {
            // Both chevrons share onCursorMove and differ only by icon, so the step direction must
            // be derived from the icon inside ChevronMoveKeyboardButton.
            ChevronMoveKeyboardButton(
                state = state,
                onCursorMove = onCursorMove,
                icon = R.drawable.chevron_left,
                tokens = tokens,
            )
        }
        AnimatedHorizontalSpacer {
            ChevronMoveKeyboardButton(
                state = state,
                onCursorMove = onCursorMove,
                icon = R.drawable.chevron_right,
                tokens = tokens,
            )
        }
        AnimatedHorizontalSpacer {
            DeleteKeyboardButton(layout, state, onClearClick)
        }
    }
}

@Composable
private fun AnimatedHorizontalSpacer(content: @Composable () -> Unit) {
    Spacer(modifier = Modifier
        .width(Padding.x2)
        .animateContentSize())
    content()
}
