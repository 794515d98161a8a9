/*
 * Renders a numeric PIN entry as a row of character cells, one per expected digit, each with an
 * underline. An internal text field state holds the typed text and cursor. Every edit passes
 * through a value-change handler that moves the cursor to a single position, stores the new state
 * and reports the text to the caller. A caption below the cells appears when an error is flagged.
 * The private cell composable draws one character, or the placeholder, and colors its underline by
 * error and fill state.
 */
package one.premier.handheld.presentationlayer.compose.molecules.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import gpm.tnt_premier.R

import one.premier.composeatomic.atomicdesign.atoms.other.AtomSpace
import one.premier.composeatomic.mobile.texts.AtomTextBodyCaption
import one.premier.composeatomic.theme.PremierTheme

@Composable
fun PinMolecule(
    modifier: Modifier = Modifier,
    code: String = "",
    pinLength: Int,
    showError: Boolean = false,
    onCodeChanged: (String) -> Unit,
    onCodeFulled: (String) -> Unit
) {
    // Seeded from the initial code with the cursor at its end; remember has no key, so later
    // values of code are not copied into this state.
    var txtFieldState by remember { mutableStateOf(TextFieldValue(code, selection = TextRange(index = code.length))) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The field's own text is never drawn; decorationBox ignores its inner field slot and
            // shows only the cells built from txtFieldState.
            BasicTextField(
                value = txtFieldState,
                onValueChange = remember(pinLength, onCodeChanged, onCodeFulled) {
                    { txtField: TextFieldValue ->
                        val code: String = txtField.text

                        // The selection is collapsed to one cursor index. If the text is shorter
                        // than the selection start, the end is moved back by one. Otherwise, if it
                        // is shorter than the end, the end is clamped to the text length.
                        val selectionStart: Int = txtField.selection.start
                        var selectionEnd: Int = txtField.selection.end

                        when {
                            code.length < selectionStart -> selectionEnd -= 1
                            code.length < selectionEnd -> selectionEnd = code.length
                        }

                        // The state is stored before the length check, so text longer than
                        // pinLength is still kept in the field.
                        txtFieldState = txtField.copy(selection = TextRange(index = selectionEnd))

                        // Callbacks fire only while the text fits the PIN. With pinLength 4,
                        // typing "1234" calls onCodeChanged("1234") and then onCodeFulled("1234").
                        // A fifth digit, "12345", triggers neither callback.
                        if (code.length <= pinLength) {
                            onCodeChanged(code)
                            if (code.length == pinLength) onCodeFulled(code)
                        }
                    }
                },
                keyboardOptions = androidx.compose.foundation.text.KeyboardOptions.Default.copy(keyboardType = KeyboardType.NumberPassword),
                singleLine = true,
                maxLines = 1,
                // Draws one cell per PIN digit instead of the plain text field
                decorationBox = { _ ->
                    val code: String = txtFieldState.text

                    Row {
                        // The cell count comes from pinLength, not from the text length, so empty
                        // cells show the placeholder until they are filled.
                        repeat(times = pinLength) { order ->
                            CharView(
                                index = order,
                                code = code,
                                showError = showError
                            )

                            // Gaps go only between cells. For pinLength 4 that is three 8 dp
                            // spacers.
                            if (order + 1 < pinLength) AtomSpace(width = 8.dp)
                        }
                    }
                }
            )

            AtomSpace(width = 8.dp)
        }

        // The error caption adds 4 dp of spacing and a line of text below the cells, so the
        // molecule grows taller while showError is true.
        if (showError) {
            AtomSpace(height = 4.dp)

            AtomTextBodyCaption(
                text = stringResource(id = R.string.wrong_code),
                modifier = Modifier.padding(horizontal = 6.dp),
                color = PremierTheme.colors.colorError
            )
        }
    }
}

@Composable
private fun CharView(
    index: Int,
    code: String,
    width: Dp = 32.dp,
    height: Dp = 40.dp,
    textColor: Color = PremierTheme.colors.colorText,
    activeColor: Color = PremierTheme.colors.colorControlPrimary,
    inactiveColor: Color = PremierTheme.colors.colorIconSecondary,
    errorColor: Color = PremierTheme.colors.colorError,
    showError: Boolean,
    placeholder: String = ""
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Cells past the end of the typed text show the placeholder, which defaults to an empty
        // string. That empty value is what turns the underline inactive below.
        val str: String = if (index < code.length) code[index].toString() else placeholder

        Text(
            modifier = Modifier.width(width = width).height(height = height).wrapContentHeight(),
            text = str,
            color = textColor,
            fontSize = 30.sp,
            fontFamily = FontFamily(Font(one.premier.fonts.R.font.rubik_medium)),
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            lineHeight = 36f.sp
        )

        AtomSpace(height = 2.dp)

        Box(
            modifier = Modifier
                .background(
                    when {
                        // Error color takes priority over the filled and empty states, so every
                        // underline turns red at once when showError is set.
                        showError -> errorColor
                        str.isNotEmpty() -> activeColor
                        else -> inactiveColor
                    }
                )
                .height(2.dp)
                .width(width)
        )
    }
}
