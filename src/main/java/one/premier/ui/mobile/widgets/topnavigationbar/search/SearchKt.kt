/*
 * A single-line search field for the small top navigation bar. Search reads the current
 * TextFieldValue through a lambda and tracks focus with an interaction source. From these it
 * derives emptiness, placeholder visibility and clear-icon visibility. It then gives
 * BasicTextField a decoration row holding an optional leading icon, the text area and a clear
 * icon. The caller owns the text: edits and clearing both leave through onValueChange and must
 * come back through value(). PreviewSearch renders one editable instance and two fixed-value
 * instances.
 */
package one.premier.ui.mobile.widgets.topnavigationbar.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import one.premier.Icons
import one.premier.icons.alertfeedback.AlertFeedback
import one.premier.icons.alertfeedback.bell.Bell02
import one.premier.icons.general.General
import one.premier.icons.general.x.XClose
import one.premier.ui.mobile.theme.PremierTheme
import one.premier.ui.mobile.widgets.text.Text
import one.premier.ui.mobile.widgets.topnavigationbar.smallnavbar.SmallTopNavBarApi

@Composable
@SmallTopNavBarApi
fun Search(
    modifier: Modifier = Modifier,
    value: () -> TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    placeholder: String,
    leadingSearchIcon: ImageVector?,
) {
    val colors = SearchColors
    val tokens = SearchTokens
    // Remembered so the same instance survives recomposition; it is passed to BasicTextField, so
    // the field's focus events are what drive isFocused.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val cursorColor = colors.cursor()
    // Keyed on the color, so the brush is rebuilt only when the cursor color changes.
    val cursorBrush = remember(cursorColor) { SolidColor(cursorColor) }
    val cursorBackground = colors.cursorBackground()
    // These colors are installed through LocalTextSelectionColors below, so the selection handles
    // and highlight match the cursor.
    val selectionColors = remember(cursorColor, cursorBackground) {
        TextSelectionColors(handleColor = cursorColor, backgroundColor = cursorBackground)
    }
    // derivedStateOf re-runs when state read inside value() changes; for example,
    // TextFieldValue("Text") gives false and TextFieldValue("") gives true.
    val isEmpty by remember(value) { derivedStateOf { value().text.isEmpty() } }
    // The clear icon is only offered while the user is editing a non-empty query
    val showClearIcon by remember(value) { derivedStateOf { isFocused && !isEmpty } }
    // The placeholder replaces the inner text field while nothing has been typed
    val showPlaceholder by remember(placeholder, value) {
        // For example, with "Placeholder", empty text and no focus this is true; focusing turns it
        // false, so the inner field and cursor appear. An empty placeholder never shows, as in the
        // third preview.
        derivedStateOf { placeholder.isNotEmpty() && isEmpty && !isFocused }
    }

    CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
        SearchTextField(
            modifier = modifier.height(tokens.height),
            value = value,
            onValueChange = onValueChange,
            textStyle = tokens.searchTypography(colors.text { isFocused }),
            cursorBrush = cursorBrush,
            interactionSource = interactionSource,
            decorationBox = { innerTextField ->
                SearchDecorationBox(modifier = Modifier) {
                    LeadingSearchIcon(
                        vector = leadingSearchIcon,
                        tint = colors.text { isFocused },
                    )
                    // weight(1f) gives the text area all remaining row width, so the clear icon
                    // stays pinned at the end.
                    SearchInnerTextField(
                        modifier = Modifier.weight(1f),
                        tokens = tokens,
                        colors = colors,
                        placeholder = placeholder,
                        showPlaceholder = { showPlaceholder },
                        innerTextField = innerTextField,
                    )
                    // Sends a fresh empty TextFieldValue, which also resets the selection. Once
                    // the caller applies it, isEmpty becomes true and this icon disappears.
                    SearchClearIcon(
                        modifier = Modifier.clickable { onValueChange(TextFieldValue()) },
                        vector = Icons.General.XClose,
                        tint = colors.text { isFocused },
                        visible = { showClearIcon },
                    )
                }
            },
        )
    }
}

/**
 * value() is read here, at the call, rather than in Search's body, so a text change recomposes
 * this wrapper. singleLine keeps the text on one line within the fixed height.
 */
@Composable
private fun SearchTextField(
    modifier: Modifier = Modifier,
    value: () -> TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    textStyle: TextStyle,
    cursorBrush: SolidColor,
    interactionSource: MutableInteractionSource,
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit,
) {
    BasicTextField(
        value = value(),
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = textStyle,
        singleLine = true,
        interactionSource = interactionSource,
        cursorBrush = cursorBrush,
        decorationBox = decorationBox,
    )
}

@Composable
private fun SearchInnerTextField(
    modifier: Modifier,
    tokens: SearchTokens,
    colors: SearchColors,
    placeholder: String,
    showPlaceholder: () -> Boolean,
    innerTextField: @Composable () -> Unit,
) {
    Box(modifier = modifier) {
        // While the placeholder shows, innerTextField is not composed at all, so it never shows
        // both the placeholder and the typed text.
        if (showPlaceholder()) {
            Text(
                text = placeholder,
                style = tokens.placeholderTypography(),
                color = colors.placeholder(),
            )
        } else {
            innerTextField()
        }
    }
}

@Composable
private fun SearchDecorationBox(
    modifier: Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    // SpaceBetween puts the leading icon at the start and the clear icon at the end; the weighted
    // middle child absorbs the remaining width.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}

@Composable
private fun SearchClearIcon(
    modifier: Modifier = Modifier,
    vector: ImageVector,
    tint: Color,
    visible: () -> Boolean,
) {
    // When hidden, nothing is composed, so the clickable area passed in via modifier goes away
    // with the image.
    if (visible()) {
        Image(
            imageVector = vector,
            contentDescription = null,
            modifier = modifier,
            colorFilter = ColorFilter.tint(tint),
        )
    }
}

@Composable
private fun LeadingSearchIcon(
    modifier: Modifier = Modifier,
    vector: ImageVector?,
    tint: Color,
) {
    // A null vector omits the icon entirely, and the text area widens to take its space.
    if (vector != null) {
        Image(
            imageVector = vector,
            contentDescription = null,
            modifier = modifier,
            colorFilter = ColorFilter.tint(tint),
        )
    }
}

@OptIn(SmallTopNavBarApi::class)
@Composable
private fun PreviewSearch() {
    Column(
        modifier = Modifier
            .background(PremierTheme.colorScheme.bg)
            .padding(16.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Only this first instance is interactive: its value lambda reads this state, and
        // onValueChange writes to it. The other two instances return fixed values and ignore
        // changes.
        var value by remember { mutableStateOf(TextFieldValue("")) }
        Search(
            value = { value },
            onValueChange = { value = it },
            placeholder = "Placeholder",
            leadingSearchIcon = Icons.AlertFeedback.Bell02,
        )
        // Non-empty text with an empty placeholder: the clear icon shows only while this instance
        // is focused.
        Search(
            value = { TextFieldValue("Text") },
            onValueChange = {},
            placeholder = "",
            leadingSearchIcon = Icons.AlertFeedback.Bell02,
        )
        Search(
            value = { TextFieldValue("") },
            onValueChange = {},
            placeholder = "",
            leadingSearchIcon = Icons.AlertFeedback.Bell02,
        )
    }
}
