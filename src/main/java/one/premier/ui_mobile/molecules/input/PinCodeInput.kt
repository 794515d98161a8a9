/*
 * Draws a four-dot PIN entry field in Compose. In the Skeleton state it shows shimmering
 * placeholder dots. In every other state PinCodeInputImpl hides a BasicTextField behind its
 * decoration box, which draws dots filled by how many characters value holds, up to
 * tokens.PIN_LENGTH. A local TextFieldValue keeps the cursor and is updated on each keystroke, and
 * a LaunchedEffect syncs it with the outer value. Outside Skeleton, value and onValueChange must
 * be non-null, and a validation message appears under the dots whenever validationState is given.
 */
package one.premier.ui_mobile.molecules.input

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import one.premier.ui_core.ValidationState
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_mobile.atoms.text.Text

@Composable
fun PinCodeInput(
    modifier: Modifier = Modifier,
    value: String? = null,
    state: PinCodeInputProperties.State = PinCodeInputProperties.State.Default,
    validationState: ValidationState? = null,
    onValueChange: ((String) -> Unit)? = null,
) {
    val tokens = PinCodeInputTokens
    val colors = PinCodeInputColors

    // The Skeleton branch never reads value or onValueChange, so callers may leave both null
    // there.
    if (state == PinCodeInputProperties.State.Skeleton) {
        Skeleton(modifier, tokens, colors, validationState)
    } else {
        PinCodeInputImpl(value, state, tokens, colors, modifier, validationState, onValueChange)
    }
}

@Composable
private fun Dot(
    state: PinCodeInputProperties.State,
    colors: PinCodeInputColors,
    tokens: PinCodeInputTokens,
    filled: Boolean,
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .size(tokens.DOT_CONTAINER_WIDTH, tokens.DOT_CONTAINER_HEIGHT),
    ) {
        // The dot is centred inside the fixed-size container box, and its colour depends on both
        // filled and state.
        Spacer(
            modifier = Modifier
                .align(Alignment.Center)
                .size(size = tokens.DOT_SIZE)
                .background(
                    color = colors.dotColor(filled, state),
                    shape = CircleShape,
                ),
        )
    }
}

@Composable
private fun PinCodeInputImpl(
    value: String?,
    state: PinCodeInputProperties.State,
    tokens: PinCodeInputTokens,
    colors: PinCodeInputColors,
    modifier: Modifier,
    validationState: ValidationState?,
    onValueChange: ((String) -> Unit)?,
) {
    // checkNotNull throws IllegalStateException with the token message, and after it value and
    // onValueChange are smart-cast to non-null.
    checkNotNull(value) { tokens.VALUE_NULL_ERROR }
    checkNotNull(onValueChange) { tokens.ON_VALUE_CHANGE_NULL_ERROR }

    // Создаем состояние с курсором в конце
    var textFieldValue by remember {
        // remember has no key, so this initial state is built only once. Selection
        // TextRange(value.length) puts the cursor at the end, so "12" gives TextRange(2).
        mutableStateOf(
            TextFieldValue(
                text = value,
                selection = TextRange(value.length)
            )
        )
    }

    // Синхронизируем с внешним значением
    LaunchedEffect(value) {
        // The effect reruns whenever value changes. It passes the current field state and the new
        // value, and the lambda writes the result back into textFieldValue.
        updateTextFieldStateWithAtPositionCursor(textFieldValue, value) {
            textFieldValue = it
        }
    }

    // The derived state below is remembered once, so it reads value through this updated holder
    // instead of the value captured at first composition.
    val currentValue by rememberUpdatedState(value)
    val filledIndexes by remember {
        derivedStateOf {
            // This yields the indexes 0 up to min(length, PIN_LENGTH) minus one. For example,
            // "123" gives {0, 1, 2} when PIN_LENGTH is at least 3, and an empty value gives an
            // empty set.
            generateSequence(0) { it + 1 }
                .takeWhile { it < currentValue.length && it < tokens.PIN_LENGTH }
                .toSet()
        }
    }

    Column(
        modifier = modifier
            .width(tokens.INPUT_WIDTH),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Typing updates the local state first so the cursor stays consistent, then reports the
        // plain text. Input is enabled only in the Default state.
        BasicTextField(
            value = textFieldValue,
            onValueChange = { newValue ->
                textFieldValue = newValue
                onValueChange(newValue.text)
            },
            enabled = state == PinCodeInputProperties.State.Default,
            keyboardOptions = tokens.KEYBOARD_OPTIONS,
            singleLine = true,
            maxLines = 1,
            decorationBox = { _ ->
                // Точки вместо поля ввода: заполненные по числу введённых символов
                Row(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.spacedBy(tokens.DOTS_SPACE),
                ) {
                    // Each of the four dots is filled when its index is in filledIndexes.
                    repeat(4) { index ->
                        Dot(
                            state = state,
                            colors = colors,
                            tokens = tokens,
                            filled = index in filledIndexes,
                        )
                    }
                }
            },
        )

        // The validation message uses the themed colour here, unlike in the skeleton.
        PinCodeInputValidationText(
            validationState = validationState,
            validationTextColor = colors.validationTextColor(),
            validationTextStyle = tokens.validationTextStyle(),
        )
    }
}

@Composable
private fun PinCodeInputValidationText(
    validationState: ValidationState?,
    validationTextColor: Color,
    validationTextStyle: TextStyle,
) {
    // With a null validationState neither the spacer nor the text is emitted, so the column
    // shrinks to the dots alone.
    if (validationState != null) {
        Spacer(Modifier.height(Padding.x2))
        Text(
            text = validationState.message.value,
            color = validationTextColor,
            style = validationTextStyle,
        )
    }
}

@Composable
private fun Skeleton(
    modifier: Modifier,
    tokens: PinCodeInputTokens,
    colors: PinCodeInputColors,
    validationState: ValidationState?,
) {
    // The shimmer is built from the skeleton colour and applied to the clipped dot row below.
    val shimmerEffect = rememberShimmerEffect(colors.skeletonColor())

    Column(
        modifier = modifier
            .width(tokens.INPUT_WIDTH)
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(tokens.SKELETON_CORNER_RADIUS))
                .shimmerEffect(shimmerEffect),
            horizontalArrangement = Arrangement.spacedBy(tokens.DOTS_SPACE),
            verticalAlignment = Alignment.Top,
        ) {
            // All four placeholder dots are unfilled and use the Disabled state colours.
            repeat(4) {
                Dot(
                    filled = false,
                    tokens = tokens,
                    colors = colors,
                    state = PinCodeInputProperties.State.Disabled,
                )
            }
        }

        // Transparent text still takes up layout space, so the skeleton keeps the same height as
        // the loaded field while hiding the message.
        PinCodeInputValidationText(
            validationState = validationState,
            validationTextColor = Color.Transparent,
            validationTextStyle = tokens.validationTextStyle(),
        )
    }
}
