/*
 * Bundles an optional heading and an AtomTextField into one callable object. It is built either
 * around a TextFieldState with a shape, or around a TextFieldValue with a text style. Both public
 * constructors funnel into the private one, which stores the value and the callback untyped.
 * variant, fixed at construction from the value's type, tells invoke which branch to render and
 * which casts to undo, so each constructor's pairing must be kept.
 */
@file:Suppress("UNCHECKED_CAST")

package valvovia

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.TextUnit
import gpm.tnt_premier.handheld.presentationlayer.components.common.TextFieldState
import one.premier.composeatomic.mobile.texts.AtomTextH3
import one.premier.composeatomic.mobile.widgets.AtomTextField

/**
 * value holds a TextFieldState or a TextFieldValue. shape and textStyle are nullable because each
 * public constructor fills only one of them, and onValueChange really accepts only the type
 * matching value.
 */
internal class TextFieldContent2 private constructor(
    private val title: String?,
    private val hint: String?,
    private val value: Any,
    private val resetKey: Int?,
    private val onValueChange: (Any) -> Unit,
    private val enabled: Boolean,
    private val textStyle: Any?,
    private val leadingIcon: @Composable () -> Unit,
    private val trailingIcon: @Composable () -> Unit,
    private val keyboardOptions: KeyboardOptions,
    private val keyboardActions: KeyboardActions,
    private val singleLine: Boolean,
    private val maxLines: Int,
    private val interactionSource: MutableInteractionSource,
    private val shape: Any?,
    private val colors: TextFieldColors,
    private val paddingValues: PaddingValues,
    private val labelTextSize: TextUnit,
    ) {

    /**
     * String form: keeps the shape, leaves textStyle null, and casts the String callback
     * unchecked. invoke later calls that callback only with Strings.
     */
    constructor(
        title: String?,
        textState: TextFieldState,
        hint: String?,
        resetKey: Int?,
        onValueChange: (String) -> Unit,
        enabled: Boolean,
        leadingIcon: @Composable () -> Unit,
        trailingIcon: @Composable () -> Unit,
        keyboardOptions: KeyboardOptions,
        keyboardActions: KeyboardActions,
        singleLine: Boolean,
        maxLines: Int,
        interactionSource: MutableInteractionSource,
        textFieldShape: Shape,
        colors: TextFieldColors,
        paddingValues: PaddingValues,
        labelTextSize: TextUnit,
        ): this(
        title = title,
        hint = hint,
        value = textState,
        resetKey = resetKey,
        onValueChange = onValueChange as (Any) -> Unit,
        enabled = enabled,
        textStyle = null,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        interactionSource = interactionSource,
        shape = textFieldShape,
        colors = colors,
        paddingValues = paddingValues,
        labelTextSize = labelTextSize,
        )

    /**
     * TextFieldValue form: keeps the style and leaves shape null. The field then gets the whole
     * TextFieldValue, so selection and composition travel with the text.
     */
    constructor(
        title: String?,
        hint: String?,
        textState: TextFieldValue,
        resetKey: Int?,
        onValueChange: (TextFieldValue) -> Unit,
        enabled: Boolean,
        textFieldStyle: TextStyle,
        leadingIcon: @Composable () -> Unit,
        trailingIcon: @Composable () -> Unit,
        keyboardOptions: KeyboardOptions,
        keyboardActions: KeyboardActions,
        singleLine: Boolean,
        maxLines: Int,
        interactionSource: MutableInteractionSource,
        colors: TextFieldColors,
        paddingValues: PaddingValues,
        labelTextSize: TextUnit,
        ): this(
        title = title,
        hint = hint,
        value = textState,
        resetKey = resetKey,
        onValueChange = onValueChange as (Any) -> Unit,
        enabled = enabled,
        textStyle = textFieldStyle,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        interactionSource = interactionSource,
        shape = null,
        colors = colors,
        paddingValues = paddingValues,
        labelTextSize = labelTextSize,
        )

    /**
     * Any value other than a TextFieldState, which here can only be a TextFieldValue, selects
     * variant 1.
     */
    private val variant: Int =
        if (value is TextFieldState) 0 else 1

    @Composable
    operator fun invoke() {
        when(variant) {
            0 -> {
                val textState = value as TextFieldState
                // Never null on this branch, since the TextFieldState constructor always supplies
                // a shape; a null here would make the cast throw.
                val shape = shape as Shape

                // With no container around them, the heading and the field land in the caller's
                // layout, which decides how they are arranged.
                title?.let {

                    // Заголовок над полем ввода
                    AtomTextH3(text = title, fontSize = labelTextSize)
                }
                // The wrapper is remembered against resetKey, textState and onValueChange, so
                // recomposition reuses one lambda until any of them changes. Bumping resetKey
                // alone forces a fresh lambda. No textStyle is passed, which leaves
                // AtomTextField's default style.
                AtomTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = textState.text,
                    onValueChange = remember(resetKey, textState, onValueChange) { { newText: String ->
                        onValueChange(newText)
                    } },
                    enabled = enabled,
                    hint = hint?.let { hintText -> @Composable { Text(hintText) } },
                    leadingIcon = leadingIcon,
                    trailingIcon = trailingIcon,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    singleLine = singleLine,
                    maxLines = maxLines,
                    autoFocus = false,
                    interactionSource = interactionSource,
                    shape = shape,
                    colors = colors,
                    paddingValues = paddingValues
                    )
            }

            else -> {
                val textState = value as TextFieldValue
                // Non-null here, since the TextFieldValue constructor always supplies a style.
                // shape is null on this branch and so is not passed.
                val textStyle = textStyle as TextStyle

                title?.let {

                    // Заголовок над полем ввода
                    AtomTextH3(text = title, fontSize = labelTextSize)
                }
                // Keyed only on resetKey and onValueChange, because the TextFieldValue goes
                // straight to the field. A null hint passes null; otherwise the hint becomes a
                // Text composable.
                AtomTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = textState,
                    onValueChange = remember(resetKey,  onValueChange) { { newValue: TextFieldValue ->
                        onValueChange(newValue)
                    } },
                    enabled = enabled,
                    textStyle = textStyle,
                    hint = hint?.let { hintText -> @Composable { Text(hintText) } },
                    leadingIcon = leadingIcon,
                    trailingIcon = trailingIcon,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    singleLine = singleLine,
                    maxLines = maxLines,
                    autoFocus = false,
                    interactionSource = interactionSource,
                    colors = colors,
                    paddingValues = paddingValues)
            }
        }
    }
}
