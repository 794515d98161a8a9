/*
 * Renders a fixed-length code field as a row of single-character boxes, either as an editable
 * input or as a shimmering placeholder. The public entry point chooses the placeholder for
 * State.Skeleton and the editable implementation for every other state. The editable path keeps
 * its own TextFieldValue, reports accepted edits to the caller, and builds the box contents from
 * the caller's value plus a cursor marker. Each box draws its character only in State.Default and
 * always draws an underline coloured by state and focus. Both paths share the token-based width
 * and the optional validation message below the row.
 */
package one.premier.ui_mobile.molecules.input

import android.annotation.SuppressLint
import androidx.annotation.IntRange
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.rememberTextMeasurer

import one.premier.composeatomic.modifiers.conditional
import one.premier.ui_core.ValidationState
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.molecules.input.NumericInputProperties.State

/**
 * value and onValueChange default to null but are required whenever state is not Skeleton, because
 * NumericInputImpl fails its checkNotNull calls otherwise.
 */
@Composable
fun NumericInput(
    modifier: Modifier = Modifier,
    value: String? = null,
    state: State = State.Default,
    @IntRange(from = 1) numbersCount: Int = 6,
    validationState: ValidationState? = null,
    onValueChange: ((String) -> Unit)? = null
) {
    val tokens = NumericInputTokens
    val colors = NumericInputColors

    // The skeleton branch never reads value or onValueChange, so null is acceptable there.
    if (state == State.Skeleton) {
        Skeleton(
            modifier = modifier,
            tokens = tokens,
            colors = colors,
            numbersCount = numbersCount,
            validationState = validationState
        )
    } else {
        NumericInputImpl(
            value = value,
            state = state,
            tokens = tokens,
            colors = colors,
            modifier = modifier,
            numbersCount = numbersCount,
            validationState = validationState,
            onValueChange = onValueChange
        )
    }
}

@Composable
@SuppressLint("UnusedTransitionTargetStateParameter")
private fun CharBox(
    focused: Boolean,
    state: State,
    colors: NumericInputColors,
    tokens: NumericInputTokens,
    char: Char
) {
    // '|' is the cursor marker that NumericInputImpl inserts after the typed text while focused;
    // this flag is handed to draw so it can render that position differently.
    val charIsSelector = char == '|'
    val textStyle = tokens.charTextStyle()
    val textColor = colors.textColor()
    val textMeasurer = rememberTextMeasurer()

    val infiniteTransition = rememberInfiniteTransition(label = "infinite transition char box")

    // Goes from 1 to 0 over 500 ms after a 500 ms delay, then restarts, so one cycle lasts 1000
    // ms; the current value is passed to draw as infinityValue.
    val floatAnim by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 500,
                delayMillis = 500
            )
        ),
        label = "animate float char box"
    )

    Column(
        modifier = Modifier.size(
            width = tokens.CHAR_CONTAINER_WIDTH,
            height = tokens.CHAR_CONTAINER_HEIGHT
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .conditional(state == State.Default) {
                    // Content is drawn only in State.Default; in other states the upper area stays
                    // empty and only the underline is visible.
                    drawWithContent {
                        draw(
                            charIsSelector = charIsSelector,
                            textMeasurer = textMeasurer,
                            char = char,
                            textStyle = textStyle,
                            textColor = textColor,
                            tokens = tokens,
                            infinityValue = floatAnim
                        )
                    }
                }
        )

        // The third argument is true for any non-blank position, and the cursor marker '|' counts
        // as non-blank, so the cursor box can be coloured like a filled one.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(Rounding.full))
                .background(colors.strokeColor(state = state, focused = focused, char != ' '))
                .height(tokens.UNDER_LINE_WIDTH)
        )
    }
}

@Composable
@SuppressLint("UnusedTransitionTargetStateParameter")
private fun NumericInputImpl(
    value: String?,
    state: State,
    tokens: NumericInputTokens,
    colors: NumericInputColors,
    modifier: Modifier,
    numbersCount: Int,
    validationState: ValidationState?,
    onValueChange: ((String) -> Unit)?
) {
    // Throws IllegalStateException with the token message; after both checks the compiler treats
    // value and onValueChange as non-null for the rest of the function.
    checkNotNull(value) { tokens.VALUE_NULL_ERROR }
    checkNotNull(onValueChange) { tokens.ON_VALUE_CHANGE_NULL_ERROR }

    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()

    // The selection starts at the end of the text, for example "12" gives TextRange(2), so typing
    // appends; remember has no key, so later changes to value arrive only through the
    // LaunchedEffect below.
    val nValue = remember { mutableStateOf(TextFieldValue(value, TextRange(value.length))) }

    // Keeps the field in sync when the value is changed from outside
    LaunchedEffect(value) {
        // Skipping equal text keeps the current selection when the caller just echoes back what
        // the field reported.
        if (nValue.value.text != value) {
            nValue.value = TextFieldValue(value, TextRange(value.length))
        }
    }

    // Gives the keyless derivedStateOf below a State to read, so it recomputes when the caller
    // passes a new value.
    val updatedValue by rememberUpdatedState(value)

    // Characters shown in the boxes; '|' marks the cursor position while focused
    val displayedChars = remember {
        // Recomputes whenever updatedValue or isFocused changes. With numbersCount 6 and value
        // "123", focused gives "123|  " and unfocused gives "123   "; a full "123456" shows no
        // cursor because there is no free box.
        derivedStateOf {
            val text = updatedValue.take(numbersCount)
            buildString {
                append(text)
                if (isFocused && text.length < numbersCount) append('|')
                while (length < numbersCount) append(' ')
            }
        }
    }

    // Same width calculation as Skeleton, so both forms occupy identical width for the same
    // numbersCount.
    val inputWidth = tokens.inputWidth(numbersCount)

    // A missing validation state counts as valid.
    val isValid = validationState?.isValid()?.value ?: true
    val errorColor by rememberUpdatedState(isValid)

    Column(
        modifier = modifier
            .width(inputWidth),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The decoration box never calls the inner text field, so the boxes are the only visible
        // rendering while the field still handles focus and keyboard input.
        BasicTextField(
            value = nValue.value,
            onValueChange = { newValue ->
                if (newValue.text.length <= numbersCount) {
                    // Reached only when the new text fits in numbersCount; a longer edit, such as
                    // a seven-character paste into six boxes, is dropped, and neither local state
                    // nor the caller changes.
                    nValue.value = newValue
                    onValueChange(newValue.text)
                }
            },
            enabled = state == State.Default,
            readOnly = false,
            keyboardOptions = tokens.KEYBOARD_OPTIONS,
            singleLine = true,
            maxLines = 1,
            interactionSource = interactionSource,
            decorationBox = {
                Row(
                    modifier = Modifier
                        .width(inputWidth)
                        .align(Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.spacedBy(tokens.CHARS_SPACE),
                    verticalAlignment = Alignment.Top
                ) {
                    // displayedChars is truncated and padded to exactly numbersCount characters,
                    // so getOrElse only guards against an unexpected length.
                    repeat(numbersCount) { index ->
                        CharBox(
                            focused = isFocused,
                            state = state,
                            colors = colors,
                            tokens = tokens,
                            char = displayedChars.value.getOrElse(index) { ' ' }
                        )
                    }
                }
            }
        )

        // Shown only when a validation state exists; see NumericInputValidationText.
        NumericInputValidationText(
            modifier = Modifier
                .width(inputWidth)
                .align(Alignment.CenterHorizontally),
            state = validationState,
            color = colors.validationTextColor(),
            textStyle = tokens.validationTextStyle()
        )
    }
}

@Composable
private fun NumericInputValidationText(
    modifier: Modifier,
    state: ValidationState?,
    color: Color,
    textStyle: TextStyle
) {
    // With no validation state neither the spacer nor the text is emitted, so the component is
    // shorter.
    state?.let {
        Spacer(
            modifier = Modifier.height(Padding.x2)
        )

        Text(
            text = it.message.value,
            modifier = modifier,
            textColor = color,
            style = textStyle
        )
    }
}

@Composable
private fun Skeleton(
    modifier: Modifier,
    tokens: NumericInputTokens,
    colors: NumericInputColors,
    numbersCount: Int,
    validationState: ValidationState?
) {
    val inputWidth = tokens.inputWidth(numbersCount)
    // One shimmer spans the whole row, clipped to the skeleton corner radius, rather than each box
    // separately.
    val shimmerEffect = rememberShimmerEffect(colors.skeletonColor())

    val isValid = validationState?.isValid()?.value ?: true
    // This value is passed to every box as its focused flag, so validity rather than focus selects
    // the underline colour here.
    val errorColor by rememberUpdatedState(isValid)

    Column(
        modifier = modifier
            .width(inputWidth)
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .width(inputWidth)
                .align(Alignment.CenterHorizontally)
                .clip(RoundedCornerShape(tokens.SKELETON_CORNER_RADIUS))
                .shimmerEffect(shimmerEffect),
            horizontalArrangement = Arrangement.spacedBy(tokens.CHARS_SPACE),
            verticalAlignment = Alignment.Top
        ) {
            // Disabled state and a blank character mean nothing is drawn inside each box; only the
            // underlines appear under the shimmer.
            repeat(numbersCount) {
                CharBox(
                    focused = errorColor,
                    state = State.Disabled,
                    colors = colors,
                    tokens = tokens,
                    char = ' '
                )
            }
        }

        // A transparent colour keeps the message's space reserved, so the placeholder matches the
        // height of the real input while hiding the text.
        NumericInputValidationText(
            modifier = Modifier
                .width(inputWidth)
                .align(Alignment.CenterHorizontally),
            state = validationState,
            color = Color.Transparent,
            textStyle = tokens.validationTextStyle()
        )
    }
}
