/*
 * Draws a row of PIN dots, one per expected digit, that fill as the text in the shared InputState
 * grows, with an optional validation message below. PinCodeInput chooses between a shimmering
 * placeholder and the live input. The live input turns the typed text into a padded string and
 * gives each Dot a filled or empty flag, and each Dot animates its own color.
 */
package one.premier.ui_tv.molecules.input.pincode

import androidx.compose.animation.Animatable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent

import one.premier.ui_core.ValidationState
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_tv.atoms.text.Text
import one.premier.ui_tv.organisms.keyboard.helper.InputState

@Composable
fun PinCodeInput(
    state: PinCodeProperties.State = PinCodeProperties.State.Default,
    inputState: InputState = remember { InputState() },
    length: Int = PinCodeTokens.DEFAULT_LENGTH,
    validationState: ValidationState? = null,
) {
    // The skeleton uses the same inputWidth as the live input, so switching between states does
    // not shift the surrounding layout.
    if (state == PinCodeProperties.State.Skeleton)
        Skeleton(length, PinCodeTokens, PinCodeColors)
    else
        PinCodeInputImpl(state, inputState, length, validationState, PinCodeTokens, PinCodeColors)
}

@Composable
private fun PinCodeInputImpl(
    state: PinCodeProperties.State,
    inputState: InputState,
    length: Int,
    validationState: ValidationState?,
    tokens: PinCodeTokens,
    colors: PinCodeColors,
) {
    // Spaces are removed before padding with EMPTY_CHAR, which is also a space, so only non-space
    // characters can fill a dot, and the result always has exactly length characters. For example,
    // with length 4, "12 3" becomes "123" and then "123 ", giving three filled dots, while
    // "123456" is cut to "1234". Because remember is keyed on inputState and length, a change to
    // either rebuilds the derived value.
    val text by remember(inputState, length) { derivedStateOf {
        inputState.textFieldValue.value.text
            .replace(" ", "")
            .padEnd(length, tokens.EMPTY_CHAR)
            .take(length)
    } }
    Column(
        modifier = Modifier
            .width(tokens.inputWidth(length)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.spacedBy(Padding.x6),
            verticalAlignment = Alignment.Top,
        ) {
            // There is one Dot per position, and a dot counts as entered when its character in
            // text is not EMPTY_CHAR. Without a validationState, every dot is treated as valid.
            for (i in 0 until length)
                Dot(
                    state = state,
                    isValid = validationState?.isValid?.value ?: true,
                    colors = colors,
                    tokens = tokens,
                    entered = text.getOrElse(i) { tokens.EMPTY_CHAR } != tokens.EMPTY_CHAR
                )
        }
        // The message line is added only when a validationState is given, so the Column grows
        // taller only in that case.
        if (validationState != null)
            Text(
                text = validationState.message.value,
                color = PinCodeColors.validationColor(),
                style = tokens.validationTextStyle(),
            )
    }
}

/**
 * Renders one dot as a circle drawn in the draw phase, centered in a fixed DOT_CONTAINER_WIDTH by
 * DOT_CONTAINER_HEIGHT box.
 */
@Composable
private fun Dot(
    state: PinCodeProperties.State,
    isValid: Boolean,
    colors: PinCodeColors,
    tokens: PinCodeTokens,
    entered: Boolean,
) {
    val dotColor = colors.dotColor(entered, isValid, state)
    // Animates the dot towards the new target color whenever it changes
    val dotColorAnimatable = remember { Animatable(dotColor) }
    // The Animatable keeps only its first color. Each new dotColor restarts this effect, which
    // cancels any running animation and animates on from the current value.
    LaunchedEffect(dotColor) { dotColorAnimatable.animateTo(dotColor) }
    Box(
        modifier = Modifier
            .size(tokens.DOT_CONTAINER_WIDTH, tokens.DOT_CONTAINER_HEIGHT)
            .drawWithContent {
                // Because the animated value is read inside the draw block, each color frame
                // redraws this box instead of recomposing it. A DOT_RADIUS of 8dp gives a 16dp
                // circle inside the 32dp-wide container.
                drawCircle(
                    color = dotColorAnimatable.value,
                    radius = tokens.DOT_RADIUS.toPx(),
                    center = center
                )
            },
    )
}

/**
 * Placeholder box with the same width as the live input, clipped to rounded corners and filled
 * with a shimmer in the shimmer color.
 */
@Composable
private fun Skeleton(pinSize: Int, tokens: PinCodeTokens, colors: PinCodeColors) {
    Box(
        modifier = Modifier
            .width(tokens.inputWidth(pinSize))
            .height(tokens.SKELETON_HEIGHT)
            .clip(RoundedCornerShape(Rounding.XS2))
            .shimmerEffect(rememberShimmerEffect(colors.shimmerColor())),
    )
}
