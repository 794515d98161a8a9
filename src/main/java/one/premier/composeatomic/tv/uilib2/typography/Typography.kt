/*
 * Draws plain or annotated text using one shared Rubik font family. Both BaseText overloads pass
 * the same arguments to buildTextStyle, which merges them onto baseTextStyle. They then give that
 * style to BasicText, together with the line limit, the overflow mode and the layout callback.
 */
package one.premier.composeatomic.tv.uilib2.typography

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import one.premier.fonts.R

/**
 * Each font file is registered under its own weight, so the fontWeight given to BaseText picks the
 * matching file from the family; for example, W500 from ButtonText selects the medium file.
 */
private val regularFont = Font(R.font.rubik_regular, FontWeight.W400)
private val mediumFont = Font(R.font.rubik_medium, FontWeight.W500)
private val semiBoldFont = Font(R.font.rubik_semi_bold, FontWeight.W600)

private val baseTextStyle = TextStyle.Default.copy(
    fontFamily = FontFamily(
        regularFont,
        mediumFont,
        semiBoldFont,
    )
)

@Composable
fun BaseText(
    text: String,
    fontSize: TextUnit,
    lineHeight: TextUnit,
    fontWeight: FontWeight,
    modifier: Modifier,
    color: Color,
    align: TextAlign?,
    maxLines: Int,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow,
    onTextLayout: ((TextLayoutResult) -> Unit)? = {},
) {
    BasicText(
        text = text,
        modifier = modifier,
        style = buildTextStyle(color, fontSize, lineHeight, fontWeight, align, letterSpacing),
        onTextLayout = onTextLayout,
        overflow = overflow,
        maxLines = maxLines,
    )
}

/**
 * Works the same as the String overload, but takes AnnotatedString input; its span styles apply on
 * top of the merged base style inside their ranges.
 */
@Composable
fun BaseText(
    text: AnnotatedString,
    fontSize: TextUnit,
    lineHeight: TextUnit,
    fontWeight: FontWeight,
    modifier: Modifier,
    color: Color,
    align: TextAlign?,
    maxLines: Int,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow,
    onTextLayout: ((TextLayoutResult) -> Unit)? = {},
) {
    BasicText(
        text = text,
        modifier = modifier,
        style = buildTextStyle(color, fontSize, lineHeight, fontWeight, align, letterSpacing),
        onTextLayout = onTextLayout,
        overflow = overflow,
        maxLines = maxLines,
    )
}

/**
 * Merge keeps the baseTextStyle value wherever an argument is unspecified. So the default
 * letterSpacing, and a null align mapped to TextAlign.Unspecified, leave those properties as the
 * base style has them. Specified values, such as fontSize 15.sp and lineHeight 18.sp from
 * ButtonText, replace the base values.
 */
private fun buildTextStyle(
    color: Color,
    fontSize: TextUnit,
    lineHeight: TextUnit,
    fontWeight: FontWeight,
    align: TextAlign?,
    letterSpacing: TextUnit,
) = baseTextStyle.merge(
    color = color,
    fontSize = fontSize,
    fontWeight = fontWeight,
    letterSpacing = letterSpacing,
    textAlign = align ?: TextAlign.Unspecified,
    lineHeight = lineHeight
)
