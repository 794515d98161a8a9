/*
 * Renders a TV text input as either a shimmering skeleton box or a full field with an optional
 * label, icon, placeholder, validation message and a drawn cursor. Input chooses the branch from
 * the state. drawInputField reads the text and cursor position from the shared InputState and
 * measures the text before the cursor. It then draws a vertical line at that width, using an alpha
 * taken from CursorAnimatable. A LaunchedEffect keyed on the text and the cursor resets the cursor
 * animation whenever either one changes, and InputColors and InputTokens supply every color, size
 * and text style.
 */
package one.premier.ui_tv.molecules.input.standard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.rememberTextMeasurer
import one.premier.composeatomic.modifiers.conditional
import one.premier.ui_core.ValidationState
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_tv.atoms.icon_placeholder.IconPlaceholder
import one.premier.ui_tv.atoms.icon_placeholder.IconPlaceholderProperties
import one.premier.ui_tv.atoms.text.Text
import one.premier.ui_tv.molecules.input.common.CursorAnimatable
import one.premier.ui_tv.organisms.keyboard.helper.InputState

/**
 * Entry point. The default InputState is remembered locally, so the text and cursor can only be
 * driven from outside when the caller passes its own instance.
 */
@Composable
fun Input(
    state: InputProperties.State = InputProperties.State.Default,
    inputState: InputState = remember { InputState() },
    placeholder: String = "",
    label: String? = null,
    icon: ImageVector? = null,
    validState: ValidationState? = null,
) {

    val currentState = state
    val currentInputState = inputState
    val currentPlaceholder = placeholder
    val currentLabel = label
    val currentIcon = icon
    val currentValidState = validState

    val colors = InputColors
    val tokens = InputTokens

    // Only Skeleton takes the shimmer branch, and it ignores every other argument. All other
    // states, Disabled included, render the full field.
    when(currentState) {
        InputProperties.State.Skeleton -> colors.drawSkeleton(tokens)
        else -> drawInputField(
            state = currentState,
            colors = colors,
            tokens = tokens,
            inputState = currentInputState,
            placeholder = currentPlaceholder,
            label = currentLabel,
            icon = currentIcon,
            validState = currentValidState
        )
    }
}

/**
 * Extension on InputColors so that shimmerColor() resolves against the receiver. The box has the
 * same fixed width and height as the real field and is clipped to XS2 corners before the shimmer
 * brush fills it.
 */
@Composable
fun InputColors.drawSkeleton(tokens: InputTokens) {

    Box(
        modifier = Modifier
            .width(tokens.INPUT_WIDTH)
            .height(tokens.INPUT_HEIGHT)
            .clip(
                shape = RoundedCornerShape(Rounding.XS2)
            )
            .background(
                brush = rememberShimmerEffect(shimmerColor())
            )
    )
}

@Composable
fun drawInputField(
    state: InputProperties.State,
    colors: InputColors,
    tokens: InputTokens,
    inputState: InputState,
    placeholder: String,
    label: String?,
    icon: ImageVector?,
    validState: ValidationState?,
) {

    // Set to false and back to true by the LaunchedEffect below, and passed to CursorAnimatable as
    // isBlink.
    var isCursorBlinking by remember { mutableStateOf(false) }
    // Its value is read as the cursor line's alpha, and the effect below snaps it to 1f.
    val cursorOffset = CursorAnimatable(
        isBlink = isCursorBlinking
    )
    val measureState = rememberTextMeasurer()
    // The cursor value must lie between 0 and the text length, or substring throws. For example,
    // with text "hello" and cursor 2 this yields "he", and with cursor 0 it yields an empty
    // prefix.
    val beforeCursorText = inputState.textFieldValue.value.text.substring(
        startIndex = 0,
        endIndex = inputState.cursor.value
    )

    // Restart the cursor animation whenever the text or the cursor position changes
    LaunchedEffect(
        key1 = inputState.textFieldValue.value.text,
        key2 = inputState.cursor.value,
        block = {
            isCursorBlinking = false
            cursorOffset.snapTo(targetValue = 1f)
            isCursorBlinking = true
        }
    )

    // The width is fixed, while the height is only a minimum so that the label and validation rows
    // can extend the column. Those rows are separated by Padding.x2.
    Column(
        modifier = Modifier
            .width(tokens.INPUT_WIDTH)
            .heightIn(
                min = tokens.INPUT_HEIGHT
            ),
        verticalArrangement = Arrangement.spacedBy(
            space = Padding.x2
        )
    ) {

        // Only null skips the label, so an empty string still adds a row and its spacing.
        if (label != null) {
            Text(
                text = label,
                style = tokens.labelTextStyle(),
                color = colors.labelColor(),
                maxLines = 1,
            )
        }

        // The same XS2 shape is used for both clip and border so that the outline follows the
        // rounded corners. For the border, isIdle is true only for Disabled. isValid falls back to
        // true when validState or its isValid value is null.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(
                    height = tokens.INPUT_HEIGHT
                )
                .clip(
                    RoundedCornerShape(
                        corner = Rounding.XS2
                    )
                )
                .background(
                    color = colors.backgroundColor(
                        state = state
                    )
                )
                .border(
                    width = tokens.BORDER_WIDTH,
                    color = colors.borderColor(
                        isIdle = state == InputProperties.State.Disabled,
                        isValid = validState?.isValid?.value ?: true,
                    ),
                    shape = RoundedCornerShape(
                        corner = Rounding.XS2
                    )
                )
        ) {

            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        horizontal = Padding.x8,
                        vertical = Padding.x6,
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(
                    space = Padding.x4
                )
            ) {

                // The icon is optional, fixed at 24dp and tinted per state, and it sits to the
                // left of the text.
                if (icon != null) {
                    IconPlaceholder(
                        size = IconPlaceholderProperties.Size.DP24,
                        icon = icon,
                        tint = colors.iconColor(
                            state = state
                        ),
                    )
                }

                val inputTextStyle = tokens.inputTextStyle(
                    color = colors.textColor(
                        state = state
                    )
                )
                // This is the same color as the text, and the draw step replaces only its alpha.
                val cursorColor = colors.textColor(
                    state = state
                )

                // The cursor is attached only in the Default state, so every other state shows
                // plain text with no cursor line.
                Box(
                    modifier = Modifier
                        .conditional(
                            condition = state == InputProperties.State.Default,
                        ) {
                            // Draws the cursor after the text that precedes it
                            drawWithCache {
                                // Measuring the prefix with the exact style of the displayed text
                                // places the line right after the last character before the
                                // cursor. An empty prefix measures 0, which puts the cursor at the
                                // left edge.
                                val cursorX = measureState
                                    .measure(text = beforeCursorText, style = inputTextStyle)
                                    .size.width.toFloat()
                                onDrawWithContent {
                                    // The content is drawn first so that the cursor line is
                                    // painted on top of the text.
                                    drawContent()
                                    // The line runs the full height of the text box at cursorX,
                                    // and its transparency follows cursorOffset.value at each
                                    // draw.
                                    drawLine(
                                        color = cursorColor.copy(alpha = cursorOffset.value),
                                        start = Offset(x = cursorX, y = 0f),
                                        end = Offset(x = cursorX, y = size.height),
                                    )
                                }
                            }
                        },
                ) {

                    // Text and placeholder share this Box, so when the placeholder appears it is
                    // drawn at the same origin as the text.
                    Text(
                        text = inputState.textFieldValue.value.text,
                        color = colors.textColor(
                            state = state
                        ),
                        style = inputTextStyle,
                        maxLines = 1,
                    )

                    if (inputState.textFieldValue.value.text.isEmpty()) {
                        // The placeholder is shown only when the text is empty and the placeholder
                        // has non-whitespace content. For example, "   " or "" renders nothing.
                        // The isNotEmpty check is already implied by isNotBlank.
                        placeholder
                            .takeIf { text -> text.isNotBlank() && text.isNotEmpty() }
                            ?.let { text ->
                                Text(
                                    text = text,
                                    color = colors.placeholderColor(
                                        state = state
                                    ),
                                    style = tokens.placeholderTextStyle(),
                                    maxLines = 1,
                                )
                            }
                    }
                }
            }
        }

        // The message is shown whenever validState is non-null, whether or not isValid is true,
        // and it is cut to one line.
        if (validState != null) {
            Text(
                text = validState.message.value,
                color = colors.validationColor(),
                style = tokens.validationTextStyle(),
                maxLines = 1,
            )
        }
    }
}
