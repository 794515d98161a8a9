/*
 * Draws a PIN entry field of fixed-size character boxes and passes typed digits back to the caller
 * through onValueChange instead of keeping the text itself. InputPin cleans the incoming value and
 * derives one character per box: digits first, then a blinking caret in the first empty box while
 * focused, then blanks. It also handles hardware key events for digits, Backspace and Enter. Each
 * CharBox draws one character over an underline coloured by validity and fill, and clicking any
 * box requests focus and opens the software keyboard.
 */
@file:JvmName("InputPinKt")

package one.premier.ui.mobile.widgets.inputpin

import androidx.annotation.IntRange
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.nativeKeyCode
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalTextInputService
import one.premier.ui.core.widgets.ValidationState
import one.premier.ui.core.widgets.rememberFocusRequester
import one.premier.ui_core.atoms.text.Text
import kotlin.math.min

/**
 * The value is controlled by the caller, who must store what onValueChange emits and pass it back,
 * because every edit is built from the current value.
 */
@Composable
fun InputPin(
    value: String,
    validationState: ValidationState,
    modifier: Modifier = Modifier,
    @IntRange(from = 1) length: Int = 6,
    onValueChange: (String) -> Unit
) {
    val textInput = LocalTextInputService.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val focusRequester = rememberFocusRequester()

    // Kept as state so the derived chars list recomputes and moves the caret when focus changes.
    var hasFocus by remember { mutableStateOf(false) }
    val tokens = InputPinTokens
    val colors = InputPinColors

    // Non-digits are stripped and the result is cut to length, so "12a3456789" with length 6
    // becomes "123456". rememberUpdatedState lets the key handler and the derived chars read the
    // newest value.
    val localValue by rememberUpdatedState(value.filter { it.isDigit() }.let { it.substring(0, min(it.length, length)) })
    val chars by remember {
        derivedStateOf {
            // Pads the list to exactly length entries: with length 6, value "123" and focus, it is
            // 1, 2, 3, '|', ' ', ' '. CharBox tests for '|' and ' ' to style the caret and blanks.
            localValue.toCharArray().toList() +
                CharArray(length - localValue.length) { if (hasFocus && it == 0) '|' else ' ' }.toList()
        }
    }

    // The box has a fixed height, with the boxes pinned to its top and the error text to its
    // bottom; the error text is hidden by alpha, so its space stays reserved.
    Box(
        modifier = modifier
            .height(InputPinTokens.inputPinHeight)
            .onKeyEvent {
                // Only key-up events act, so one press adds one digit; key-down events return
                // false and are not consumed.
                if (it.type != KeyEventType.KeyUp) return@onKeyEvent false
                when (it.key.nativeKeyCode) {
                    in 7..16 -> {
                        if (localValue.length < length) {
                            // Android key codes 7 to 16 are KEYCODE_0 to KEYCODE_9, so subtracting
                            // 7 gives the digit; for example, code 12 gives 5.
                            val number = it.key.nativeKeyCode - 7
                            onValueChange(localValue + number)

                            // localValue still holds the value before this digit, so length - 1
                            // means this digit filled the last box.
                            if (localValue.length == length - 1) {
                                keyboardController?.hide()
                            }
                        }
                        // A digit key is consumed even when every box is full, so it does not
                        // reach other handlers.
                        true
                    }
                    else -> when (it.key) {
                        Key.Enter -> {
                            // hasFocus is cleared directly, not only through clearFocus, so the
                            // caret goes away at once.
                            hasFocus = false
                            focusManager.clearFocus()
                            keyboardController?.hide()
                        }

                        Key.Backspace -> {
                            // dropLast on an empty value gives "", so Backspace on an empty field
                            // emits "".
                            onValueChange(localValue.dropLast(1))
                        }

                        else -> return@onKeyEvent false
                    }
                }
                // Enter and Backspace end up here and count as consumed; every other key already
                // returned false.
                true
            }
            .focusRequester(focusRequester)
            .onFocusChanged {
                hasFocus = it.isFocused
            }
            .focusable(),
        contentAlignment = Alignment.Center
    ) {
        //Row с полями ввода:
        Row(
            modifier = Modifier
                .width(tokens.inputPinWidth(length))
                .align(Alignment.TopCenter),
            horizontalArrangement = Arrangement.spacedBy(InputPinTokens.charBoxSpacedBy),
            verticalAlignment = Alignment.Top
        ) {
            // All boxes share one click handler, so tapping any box focuses the whole field.
            chars.forEach {
                CharBox(
                    it,
                    colors,
                    tokens,
                    validationState.isValid.value
                ) { focusRequester.requestFocus(); textInput?.showSoftwareKeyboard() }
            }
        }

        //Текст с описанием ошибки:
        Text(
            validationState.message.value,
            style = tokens.errorTextStyle(),
            color = colors.errorTextColor(),
            modifier = Modifier
                .width(tokens.inputPinWidth(length))
                .align(Alignment.BottomCenter)
                .alpha(if (validationState.isValid.value) 0f else 1f)
        )
    }
}

@Composable
private fun CharBox(
    char: Char,
    colors: InputPinColors,
    tokens: InputPinTokens,
    valid: Boolean,
    onClick: () -> Unit
) {
    // The caret '|' is not ' ', so a caret box gets the filled stroke colour.
    val borderColor = colors.strokeColor(valid, char != ' ')
    val charPadding = if (char == '|') tokens.caretTopPadding else tokens.zeroTopPadding

    val infiniteTransition = rememberInfiniteTransition("infinite transition char box")
    // Alpha goes from 1 to 0 over 500 ms after a 500 ms delay, then restarts. Every box runs this
    // transition, but only the caret box reads it.
    val alpha by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation =  tween(500, delayMillis = 500)
        ),
        label = "animate float char box"
    )
    val showCursor = if (char == '|') {
        // The caret shows while alpha is at least 0.5, so it is visible through the delay and the
        // first part of the fade, then hidden until the restart.
        alpha >= 0.5f
    } else {
        true
    }
    var clickedModifier: Modifier = Modifier
    // With indication set to null, a click shows no ripple.
    clickedModifier =
            clickedModifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )

    Column(
        modifier = Modifier
            .size(tokens.charBoxWidth, tokens.charBoxHeight)
            .then(clickedModifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Hiding the caret through alpha, not by removing the Text, keeps the layout from shifting
        // while it blinks.
        Text(
            char.toString(),
            style = tokens.charTextStyle(),
            modifier = Modifier
                .padding(top = charPadding)
                .alpha(if (showCursor) 1f else 0f)
                .align(Alignment.CenterHorizontally)
        )

        // This weighted spacer takes the leftover height, pushing the underline to the bottom of
        // the box.
        Spacer(
            modifier = Modifier
                .weight(1f)
        )

        // bottomLineWidth sets both the underline thickness and its corner radius.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(tokens.bottomLineWidth))
                .background(borderColor)
                .height(tokens.bottomLineWidth)
        )
    }
}
