/*
 * Renders a themed rounded text input. It builds selection-handle and highlight colours from one
 * resource colour and provides them to its subtree through a composition local. The field itself
 * is drawn by TextFieldContent inside a top-start Column. The caller's modifier applies to that
 * Column, while state, value, styling and callbacks are forwarded unchanged to the inner field.
 */
package gpm.tnt_premier.handheld.presentationlayer.components.common

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.uikit.R

import one.premier.composeatomic.theme.PremierTheme

@Composable
fun RoundedTextField(
    modifier: Modifier = Modifier,
    textFieldState: TextFieldState = remember { TextFieldState() },
    value: String? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    placeholder: String? = null,
    textColor: Color = PremierTheme.colors.colorText,
    singleLine: Boolean = false,
    maxLines: Int = when {
        // Default parameter expressions can read earlier parameters, so maxLines follows
        // singleLine: true gives 1, and false leaves it unbounded at Int.MAX_VALUE. An explicitly
        // passed maxLines overrides this, even when singleLine is true.
        singleLine -> 1
        else -> Int.MAX_VALUE
    },
    enabled: Boolean = true,
    maxLength: Int? = null,
    shape: Shape = RoundedCornerShape(20.dp),
    contentPadding: PaddingValues = PaddingValues(
        horizontal = 16.dp,
        vertical = 12.dp
    ),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(
        textColor = PremierTheme.colors.colorTextSecondary,
        backgroundColor = PremierTheme.colors.colorControl,
        cursorColor = colorResource(R.color.fresh_lemon),
        placeholderColor = PremierTheme.colors.colorTextTertiary
    ),
    onValueChange: (String) -> Unit
) {
    // colorResource is composable, so it is read here during composition. The same resource is the
    // default cursor colour, so cursor, handles and highlight share one colour.
    val selectionColor = colorResource(R.color.fresh_lemon)
    // remember has no keys, so recompositions provide the first instance built. The highlight is
    // the handle colour at 40% opacity: an alpha of 1.0 becomes 0.4.
    val textSelectionColors = remember {
        TextSelectionColors(
            handleColor = selectionColor,
            backgroundColor = selectionColor.copy(alpha = 0.4f)
        )
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the field below sees these selection colours. Parents and siblings keep whatever
        // LocalTextSelectionColors they already had.
        CompositionLocalProvider(
            LocalTextSelectionColors provides textSelectionColors
        ) {
            // textColor and colors both carry a text colour, colorText and colorTextSecondary by
            // default. Both are forwarded, and TextFieldContent decides which one is shown.
            TextFieldContent(
                placeholder = placeholder,
                textFieldState = textFieldState,
                value = value,
                maxLength = maxLength,
                onValueChange = onValueChange,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                colors = colors,
                contentPadding = contentPadding,
                textColor = textColor,
                shape = shape,
                interactionSource = interactionSource,
                enabled = enabled,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                singleLine = singleLine,
                maxLines = maxLines
            )
        }
    }
}
