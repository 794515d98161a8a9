/*
 * Renders a multi-line text input, or a shimmering placeholder box when the state is Skeleton. In
 * any other state, TextAreaImpl requires a value and a change callback. It tracks focus through
 * one remembered interaction source and provides selection colours through a composition local. It
 * then hands everything to TextAreaContent. The internal composables below draw the rounded frame,
 * the swap between placeholder and field, the label, and a bottom line holding help or validation
 * text and a character counter. All of them read the same TextAreaTokens and TextAreaColors
 * objects.
 */
package one.premier.ui_mobile.molecules.textarea

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import one.premier.ui_core.ValidationState
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_mobile.atoms.text.Text
import valvovia.TextAreaContent

/**
 * The Skeleton state never reads value or onValueChange. Every other state needs both to be
 * non-null, or TextAreaImpl throws during composition.
 */
@Composable
public fun TextArea(
    size: TextAreaProperties.Size,
    modifier: Modifier = Modifier,
    value: TextFieldValue? = null,
    state: TextAreaProperties.State = TextAreaProperties.State.Default,
    label: String = "",
    validationState: ValidationState? = null,
    supportingText: String = "",
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    maxChars: Int = 300,
    placeholder: String = "",
    onValueChange: ((TextFieldValue) -> Unit)? = null
) {
    // These are resolved once and passed down, so every child draws from the same token and colour
    // objects.
    val tokens = TextAreaTokens
    val colors = TextAreaColors
    if (state == TextAreaProperties.State.Skeleton) {
        Skeleton(
            modifier = modifier,
            tokens = tokens,
            colors = colors
        )
    } else {
        TextAreaImpl(
            modifier = modifier,
            value = value,
            onValueChange = onValueChange,
            state = state,
            size = size,
            label = label,
            validationState = validationState,
            supportingText = supportingText,
            maxLines = maxLines,
            minLines = minLines,
            visualTransformation = visualTransformation,
            tokens = tokens,
            colors = colors,
            maxChars = maxChars,
            placeholder = placeholder
        )
    }
}

@Composable
private fun TextAreaImpl(
    modifier: Modifier,
    value: TextFieldValue?,
    onValueChange: ((TextFieldValue) -> Unit)?,
    state: TextAreaProperties.State,
    size: TextAreaProperties.Size,
    label: String,
    validationState: ValidationState?,
    supportingText: String,
    maxLines: Int,
    minLines: Int,
    visualTransformation: VisualTransformation,
    tokens: TextAreaTokens,
    colors: TextAreaColors,
    maxChars: Int,
    placeholder: String
) {
    // checkNotNull throws IllegalStateException with the token message. After it, Kotlin
    // smart-casts value and onValueChange to non-null, so value.text below needs no null check.
    checkNotNull(value) { tokens.VALUE_NULL_ERROR }
    checkNotNull(onValueChange) { tokens.ON_VALUE_CHANGE_NULL_ERROR }

    // The source is remembered so it survives recomposition. It is also passed to TextAreaContent,
    // so the focus state collected here follows focus interactions emitted on it.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused = interactionSource.collectIsFocusedAsState()

    val handleColor = colors.cursor()
    val backgroundColor = colors.cursorBackground()
    // Keyed on the colors, so a theme change reaches the handle and the selection background.
    val selectionColors = remember(handleColor, backgroundColor) {
        TextSelectionColors(
            handleColor = handleColor,
            backgroundColor = backgroundColor
        )
    }
    // Keying on the handle colour keeps the cursor the same colour as the selection handles.
    val cursorBrush = remember(handleColor) { SolidColor(handleColor) }

    val isValueEmpty = rememberUpdatedState(value.text.isEmpty())

    val shouldShowLabel = rememberUpdatedState(
        !isFocused.value && isValueEmpty.value && supportingText.isNotEmpty()
    )

    // Text fields inside TextAreaContent pick up these selection colours from the composition
    // local rather than from a parameter.
    CompositionLocalProvider(
        LocalTextSelectionColors provides selectionColors
    ) {
        // Focus is passed as the State object rather than its current value, and supportingText
        // arrives under the name helpText.
        TextAreaContent(
            label = label,
            tokens = tokens,
            colors = colors,
            size = size,
            modifier = modifier,
            state = state,
            value = value,
            maxChars = maxChars,
            onValueChange = onValueChange,
            maxLines = maxLines,
            minLines = minLines,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = cursorBrush,
            validationState = validationState,
            placeholder = placeholder,
            focusState = isFocused,
            helpText = supportingText
        )
    }
}

/**
 * With no validationState, isValid defaults to true, so the border gets the valid colour. Hover is
 * always reported as false to the border colour lookup.
 */
@Composable
internal fun TextAreaDecorationBox(
    state: TextAreaProperties.State,
    isFocused: Boolean,
    tokens: TextAreaTokens,
    colors: TextAreaColors,
    validationState: ValidationState?,
    content: @Composable RowScope.() -> Unit
) {
    val isValid = validationState?.isValid?.value ?: true

    // Clipping comes before background, so the fill is rounded. The border uses the same radius.
    // The bottom inset is only the border width, while the top uses the vertical content padding.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(tokens.radius))
            .background(colors.background(state))
            .border(
                width = tokens.borderWidth,
                color = colors.border(
                    isHovered = false,
                    isValid = isValid,
                    isFocused = isFocused
                ),
                shape = RoundedCornerShape(tokens.radius)
            )
            .padding(
                start = tokens.horizontalContentPadding,
                top = tokens.verticalContentPadding,
                end = tokens.horizontalContentPadding,
                bottom = tokens.borderWidth
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        content()
    }
}

/**
 * Uses the fixed token height at full width with rounded corners. The shimmer's colours come from
 * colors.skeletonEffect().
 */
@Composable
internal fun Skeleton(
    modifier: Modifier,
    tokens: TextAreaTokens,
    colors: TextAreaColors
) {
    Box(
        modifier = modifier
            .height(tokens.height)
            .fillMaxWidth()
            .clip(RoundedCornerShape(tokens.radius))
            .shimmerEffect(shimmerEffect = rememberShimmerEffect(colors.skeletonEffect()))
    )
}

/**
 * When showPlaceholder is true, innerTextField is not composed at all. Only the placeholder text
 * occupies the top-start corner of the box.
 */
@Composable
internal fun TextAreaInnerTextField(
    modifier: Modifier,
    state: TextAreaProperties.State,
    tokens: TextAreaTokens,
    colors: TextAreaColors,
    showPlaceholder: Boolean,
    placeholder: String,
    innerTextField: @Composable () -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        if (showPlaceholder) {
            val style = tokens.placeholderTypography()
            Text(
                text = placeholder,
                color = colors.placeholder(state),
                style = style
            )
        } else
            innerTextField()
    }
}

/**
 * Chooses the text on the left by validationState, not by its validity. A non-null state shows its
 * message in the validation style, even when valid. An empty message or supporting text draws
 * nothing.
 */
@Composable
internal fun TextAreaBottomInfoLine(
    value: TextFieldValue,
    size: TextAreaProperties.Size,
    validationState: ValidationState?,
    tokens: TextAreaTokens,
    colors: TextAreaColors,
    maxChars: Int,
    supportingText: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Padding.x2),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives this box all width the counter leaves. The x16 end padding keeps a gap
        // before the counter.
        Box(
            modifier = Modifier
                .padding(end = Padding.x16)
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            when (validationState) {
                null -> {
                    TextAreaAdditionalText(
                        color = colors.additionalText(),
                        style = tokens.additionalTextTypography(size),
                        text = supportingText,
                        tokens = tokens
                    )
                }

                else -> {
                    TextAreaAdditionalText(
                        color = colors.validation(),
                        style = tokens.validationTypography(size),
                        text = validationState.message.value,
                        tokens = tokens
                    )
                }
            }
        }

        // The counter is drawn in every case, whatever the validation or supporting text.
        TextAreaCounter(
            color = colors.counter(),
            style = tokens.counterTypography(size),
            text = formatCounter(
                value = value,
                maxChars = maxChars
            ),
            tokens = tokens
        )
    }
}

/**
 * An empty label draws nothing, including the spacer, so no gap is left above the field.
 */
@Composable
internal fun TextAreaLabel(color: Color, style: TextStyle, text: String, tokens: TextAreaTokens) {
    if (text.isNotEmpty()) {
        Text(
            text = text,
            color = color,
            maxLines = 1,
            style = style
        )
        Spacer(modifier = Modifier.height(Padding.x2))
    }
}

@Composable
private fun TextAreaAdditionalText(color: Color, style: TextStyle, text: String, tokens: TextAreaTokens) {
    // Empty text composes nothing here, leaving the left box blank.
    if (text.isNotEmpty())
        Text(
            text = text,
            color = color,
            maxLines = 1,
            style = style
        )
}

@Composable
private fun TextAreaCounter(color: Color, style: TextStyle, text: String, tokens: TextAreaTokens) {
    Text(
        text = text,
        color = color,
        maxLines = 1,
        style = style
    )
}

/**
 * Counts the UTF-16 length of the text against maxChars without clamping. For example, "hello"
 * with 300 gives "5/300", and a 350-character value would give "350/300".
 */
fun formatCounter(value: TextFieldValue, maxChars: Int): String = "${value.text.length}/${maxChars}"
