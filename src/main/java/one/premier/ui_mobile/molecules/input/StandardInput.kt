/*
 * Renders a single-line text input with an optional label above, a bordered field, an optional
 * trailing icon and optional validation text below, plus a shimmer skeleton with the same layout.
 * StandardInput sends the Skeleton state to Skeleton and every other state to StandardInputImpl.
 * StandardInputImpl tracks focus through an interaction source and derives flags for the
 * placeholder and the icon. It passes those flags into the decorationBox of BasicTextField, which
 * is built from InputDecorationBox for the frame and InputInnerTextField for the placeholder or
 * the typed text. StandardInputTokens and StandardInputColors supply every size, typography and
 * color, and the same objects are passed down to each helper.
 */
package one.premier.ui_mobile.molecules.input

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import one.premier.ui_core.ValidationState
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_mobile.atoms.text.Text

/**
 * Skeleton lays out the label and the validation text in transparent color, so the skeleton takes
 * the same height as the live input with the same label and validationState. Only the field box
 * shimmers.
 */
@Composable
fun Skeleton(
    modifier: Modifier,
    size: StandardInputProperties.Size,
    tokens: StandardInputTokens,
    colors: StandardInputColors,
    label: String?,
    validationState: ValidationState?
) {
    // The shimmer state is remembered from the skeleton effect color, and the box below applies
    // it.
    val shimmerEffect = rememberShimmerEffect(colors.skeletonEffect())
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (label != null) {
            InputLabel(
                label = label,
                color = Color.Transparent,
                style = tokens.labelTypography()
            )
        }
        // The caller's modifier goes only on the field box, not on the Column. StandardInputImpl
        // does the same by putting it on BasicTextField, so the modifier has the same effect in
        // both states.
        Box(
            modifier = modifier
                .height(tokens.inputHeight(size))
                .fillMaxWidth()
                .clip(RoundedCornerShape(tokens.radius))
                .shimmerEffect(shimmerEffect)
        )
        StandardInputValidationText(
            validationState = validationState,
            color = Color.Transparent,
            style = tokens.validationTypography(size)
        )
    }
}

/**
 * In the Skeleton state, value, onValueChange, placeholder, icon and visualTransformation are
 * ignored. Any other state reaches StandardInputImpl, which throws if value or onValueChange is
 * null, so callers must pass both outside Skeleton.
 */
@Composable
fun StandardInput(
    size: StandardInputProperties.Size,
    modifier: Modifier = Modifier,
    value: TextFieldValue? = null,
    state: StandardInputProperties.State = StandardInputProperties.State.Default,
    label: String? = null,
    validationState: ValidationState? = null,
    placeholder: String = "",
    icon: ImageVector? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onValueChange: ((TextFieldValue) -> Unit)? = null
) {
    // Both are referenced as objects rather than taken as parameters, so every StandardInput
    // shares one set of tokens and colors.
    val tokens = StandardInputTokens
    val colors = StandardInputColors

    when (state) {
        StandardInputProperties.State.Skeleton -> {
            Skeleton(
                modifier = modifier,
                size = size,
                tokens = tokens,
                colors = colors,
                label = label,
                validationState = validationState
            )
        }

        else -> {
            StandardInputImpl(
                modifier = modifier,
                value = value,
                onValueChange = onValueChange,
                state = state,
                size = size,
                label = label,
                validationState = validationState,
                placeholder = placeholder,
                icon = icon,
                visualTransformation = visualTransformation,
                tokens = tokens,
                colors = colors,
            )
        }
    }

}

/**
 * InputDecorationBox draws the background, the border and horizontal padding around the content.
 * Its height comes from the BasicTextField modifier, because vertical padding is zero. Hover is
 * always passed as false, so the border depends only on validity and focus.
 */
@Composable
fun InputDecorationBox (
    state: StandardInputProperties.State,
    size: StandardInputProperties.Size,
    isFocused: Boolean,
    tokens: StandardInputTokens,
    colors: StandardInputColors,
    validationState: ValidationState?,
    content: @Composable RowScope.() -> Unit
) {
    val isDisabled = state == StandardInputProperties.State.Disabled
    // If validationState is null, or its isValid value is null, the field counts as valid. For
    // example, no validationState gives true and the non-error border.
    val isValid = validationState?.isValid?.value ?: true

    Row(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(tokens.radius))
            .background(colors.background(state))
            .border(
                width = tokens.borderWidth,
                color = colors.border(isHovered = false, isValid = isValid, isActive = isFocused),
                shape = RoundedCornerShape(tokens.radius)
            )
            .padding(
                start = tokens.contentStartPadding(size = size),
                top = 0.dp,
                end = tokens.contentEndPadding(size = size),
                bottom = 0.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        content = content
    )
}

/**
 * The placeholder and the inner text field are mutually exclusive: while showPlaceholder is true,
 * content, which is innerTextField, is not composed at all.
 */
@Composable
fun InputInnerTextField(
    modifier: Modifier,
    state: StandardInputProperties.State,
    size: StandardInputProperties.Size,
    tokens: StandardInputTokens,
    colors: StandardInputColors,
    showPlaceholder: Boolean,
    placeholder: String,
    content: @Composable () -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        if (showPlaceholder) {
            Text(
                text = placeholder,
                color = colors.placeholder(state),
                style = tokens.placeholderTypography(size)
            )
        } else {
            content()
        }
    }
}

/**
 * InputLabel draws nothing, not even the spacer, for an empty label. Null labels are filtered out
 * by the callers. The label is limited to one line.
 */
@Composable
fun InputLabel(
    label: String,
    color: Color,
    style: TextStyle
) {
    if (label.isNotEmpty() == true) {
        Text(
            text = label,
            color = color,
            maxLines = 1,
            style = style
        )
        Spacer(modifier = Modifier.height(Padding.x2))
    }
}

/**
 * StandardInputImpl requires a non-null value and onValueChange. It provides selection colors and
 * a cursor brush built from the theme's cursor colors, and rebuilds the decoration from focus and
 * text state on each recomposition.
 */
@Composable
fun StandardInputImpl(
    modifier: Modifier,
    value: TextFieldValue?,
    onValueChange: ((TextFieldValue) -> Unit)?,
    state: StandardInputProperties.State,
    size: StandardInputProperties.Size,
    label: String?,
    validationState: ValidationState?,
    placeholder: String,
    icon: ImageVector?,
    visualTransformation: VisualTransformation,
    tokens: StandardInputTokens,
    colors: StandardInputColors,
) {
    // checkNotNull throws IllegalStateException with the message from the tokens when value is
    // null, and the next line does the same when onValueChange is null.
    val mutableValue = checkNotNull(value) { tokens.VALUE_NULL_ERROR }
    val changeCallback = checkNotNull(onValueChange) { tokens.ON_VALUE_CHANGE_NULL_ERROR }

    // The same source is given to BasicTextField, which emits focus interactions into it.
    // collectIsFocusedAsState turns those interactions into the isFocused state read below.
    // remember keeps the source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val cursorColor = colors.cursor()
    val cursorColorWithTransparency = colors.cursorBackground()
    // Rebuilt only when the theme's cursor colors change.
    val customTextSelectionColors = remember(cursorColor, cursorColorWithTransparency) {
        TextSelectionColors(
            handleColor = cursorColor,
            backgroundColor = cursorColorWithTransparency
        )
    }

    // The brush is recreated only when the cursor color changes.
    val customCursorBrush = remember(cursorColor) { SolidColor(cursorColor) }

    // These flags are recomputed on each composition, and the decorationBox lambda reads their
    // latest values through the delegated state.
    val isValueEmpty by rememberUpdatedState(mutableValue.text.isEmpty())

    // The placeholder shows only when the field is unfocused, empty and has placeholder text. For
    // example, an unfocused field with text "" and placeholder "Email" gives true; once focused it
    // gives false and the cursor shows instead.
    val showPlaceholder by rememberUpdatedState(!isFocused && isValueEmpty && placeholder.isNotEmpty())

    // This is true only while the field is focused and holds at least one character, and it gates
    // the trailing icon.
    val isInputFilled by rememberUpdatedState(isFocused && !isValueEmpty)

    // Selection handles and the selection highlight inside this Column use the cursor colors
    // instead of the surrounding theme values.
    CompositionLocalProvider(LocalTextSelectionColors provides customTextSelectionColors) {
        Column {
            if (label != null) {
                InputLabel(
                    label = label,
                    color = colors.placeholder(state),
                    style = tokens.labelTypography()
                )
            }
            // Only the Disabled state turns editing off. Typed text uses the placeholder
            // typography, so text and placeholder render at the same size.
            BasicTextField(
                value = mutableValue,
                onValueChange = changeCallback,
                modifier = modifier
                    .height(tokens.inputHeight(size))
                    .fillMaxWidth(),
                enabled = state != StandardInputProperties.State.Disabled,
                textStyle = tokens.placeholderTypography(size),
                singleLine = true,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                cursorBrush = customCursorBrush,
                decorationBox = { innerTextField ->
                    InputDecorationBox(
                        state = state,
                        size = size,
                        isFocused = isFocused,
                        tokens = tokens,
                        colors = colors,
                        validationState = validationState
                    ) {
                        // weight(1f) gives the text area all the width left in the Row, which
                        // pushes the icon to the end.
                        InputInnerTextField(
                            modifier = Modifier.weight(1f),
                            state = state,
                            size = size,
                            tokens = tokens,
                            colors = colors,
                            showPlaceholder = showPlaceholder,
                            placeholder = placeholder,
                            content = innerTextField
                        )
                        // The trailing icon is shown only while the focused input has text
                        if (isInputFilled && icon != null) {
                            Image(
                                imageVector = icon,
                                contentDescription = null
                            )
                        }
                    }
                }
            )
            // The validation message uses the placeholder color for the state, whatever the
            // validity, while validity shows only in the border color.
            StandardInputValidationText(
                validationState = validationState,
                color = colors.placeholder(state),
                style = tokens.validationTypography(size)
            )
        }
    }
}

/**
 * StandardInputValidationText draws nothing, not even the spacer, when validationState is null.
 * Otherwise it shows message.value as read during composition.
 */
@Composable
fun StandardInputValidationText(
    validationState: ValidationState?,
    color: Color,
    style: TextStyle
) {
    if (validationState != null) {
        Spacer(modifier = Modifier.height(Padding.x2))

        Text(
            text = validationState.message.value,
            color = color,
            style = style
        )
    }
}
