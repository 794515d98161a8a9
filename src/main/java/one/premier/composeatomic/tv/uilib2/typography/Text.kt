/*
 * Defines a set of named text styles as composables; each one fixes font size, line height, weight
 * and sometimes letter spacing, then forwards every other argument unchanged to BaseText. Callers
 * choose a style by function name and can still set color, alignment, line limit and overflow on
 * each call. Several styles have both String and AnnotatedString overloads. BodyM, BodyL and both
 * BodyS overloads also take an onTextLayout callback, which is passed straight through to
 * BaseText. No state is kept between calls; the only outside input is the theme colour read as a
 * default argument.
 */
package one.premier.composeatomic.tv.uilib2.typography

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import one.premier.composeatomic.theme.PremierTheme

/**
 * Sets 15 sp text on an 18 sp line, which leaves 3 sp of extra leading. The default color is read
 * from PremierTheme during composition, so it follows whatever theme wraps the caller. A maxLines
 * of Int.MAX_VALUE puts no practical limit on lines, and TextOverflow.Clip cuts off any overflow
 * without an ellipsis.
 */
@Composable
fun Paragraph(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorText,
    align: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) {
    BaseText(
        text = text,
        fontSize = 15.sp,
        lineHeight = 18.sp,
        fontWeight = FontWeight.W400,
        modifier = modifier,
        color = color,
        align = align,
        maxLines = maxLines,
        overflow = overflow
    )
}

/**
 * The smallest body-style metrics in the set: 7 sp text on a 10 sp line, with the weight left at
 * W400.
 */
@Composable
fun Overline(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorText,
    align: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) {
    BaseText(
        text = text,
        fontSize = 7.sp,
        lineHeight = 10.sp,
        fontWeight = FontWeight.W400,
        modifier = modifier,
        color = color,
        align = align,
        maxLines = maxLines,
        overflow = overflow
    )
}

/**
 * Uses the same 10/13 sp metrics and 0.3 sp letter spacing as CaptionS; the only difference is the
 * heavier W500 weight.
 */
@Composable
fun CaptionL(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorText,
    align: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) {
    BaseText(
        text = text,
        fontSize = 10.sp,
        lineHeight = 13.sp,
        fontWeight = FontWeight.W500,
        modifier = modifier,
        color = color,
        letterSpacing = 0.3.sp,
        align = align,
        maxLines = maxLines,
        overflow = overflow
    )
}

/**
 * Unlike most String styles here, the default color is Color.Unspecified rather than
 * PremierTheme.colors.colorText, so this layer forces no colour when the caller passes none.
 */
@Composable
fun BodyM(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    align: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) {
    BaseText(
        text = text,
        fontSize = 11.sp,
        lineHeight = 16.sp,
        fontWeight = FontWeight.W400,
        modifier = modifier,
        color = color,
        align = align,
        maxLines = maxLines,
        overflow = overflow
    )
}

/**
 * Same 11/16 sp metrics as the String overload. onTextLayout is nullable and defaults to an empty
 * lambda, so a caller that omits it still hands BaseText a non-null callback, while an explicit
 * null is forwarded as null.
 */
@Composable
fun BodyM(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    align: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    onTextLayout: ((TextLayoutResult) -> Unit)? = {}
) {
    BaseText(
        text = text,
        fontSize = 11.sp,
        lineHeight = 16.sp,
        fontWeight = FontWeight.W400,
        modifier = modifier,
        color = color,
        align = align,
        maxLines = maxLines,
        overflow = overflow,
        onTextLayout = onTextLayout,
    )
}

/**
 * The String overload defaults to the theme text colour, but the AnnotatedString overload below
 * defaults to Color.Unspecified. Changing the default on one overload does not change the other.
 */
@Composable
fun BodyL(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorText,
    align: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) {
    BaseText(
        text = text,
        fontSize = 12.sp,
        lineHeight = 16.sp,
        fontWeight = FontWeight.W400,
        modifier = modifier,
        color = color,
        align = align,
        maxLines = maxLines,
        overflow = overflow
    )
}

/**
 * Uses 12 sp text on a 16 sp line, the same as the String overload. onTextLayout follows the same
 * null-or-empty-lambda rule as the annotated BodyM.
 */
@Composable
fun BodyL(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    align: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    onTextLayout: ((TextLayoutResult) -> Unit)? = {}
) {
    BaseText(
        text = text,
        fontSize = 12.sp,
        lineHeight = 16.sp,
        fontWeight = FontWeight.W400,
        modifier = modifier,
        color = color,
        align = align,
        maxLines = maxLines,
        overflow = overflow,
        onTextLayout = onTextLayout
    )
}

/**
 * Has the tightest ratio in the set, 7 sp text on an 8 sp line. It pairs W500 weight with 0.3 sp
 * letter spacing, the same spacing as BadgeL.
 */
@Composable
fun BadgeS(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorText,
    align: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) {
    BaseText(
        text = text,
        fontSize = 7.sp,
        lineHeight = 8.sp,
        fontWeight = FontWeight.W500,
        modifier = modifier,
        color = color,
        align = align,
        maxLines = maxLines,
        overflow = overflow,
        letterSpacing = 0.3.sp
    )
}

/**
 * The larger badge: 8 sp text on a 10 sp line, otherwise matching BadgeS in weight and spacing.
 */
@Composable
fun BadgeL(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorText,
    align: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) {
    BaseText(
        text = text,
        fontSize = 8.sp,
        lineHeight = 10.sp,
        fontWeight = FontWeight.W500,
        modifier = modifier,
        color = color,
        align = align,
        maxLines = maxLines,
        overflow = overflow,
        letterSpacing = 0.3.sp
    )
}

/**
 * 10 sp text on a 13 sp line at W400, with 0.3 sp letter spacing.
 */
@Composable
fun CaptionS(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorText,
    align: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) {
    BaseText(
        text = text,
        fontSize = 10.sp,
        lineHeight = 13.sp,
        fontWeight = FontWeight.W400,
        modifier = modifier,
        color = color,
        align = align,
        maxLines = maxLines,
        overflow = overflow,
        letterSpacing = 0.3.sp
    )
}

/**
 * This annotated overload has no onTextLayout parameter, so BaseText receives the default it
 * declares for that argument. The color default stays the theme colour, unlike the annotated BodyM
 * and BodyL.
 */
@Composable
fun CaptionS(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorText,
    align: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) {
    BaseText(
        text = text,
        fontSize = 10.sp,
        lineHeight = 13.sp,
        fontWeight = FontWeight.W400,
        modifier = modifier,
        color = color,
        align = align,
        maxLines = maxLines,
        overflow = overflow,
        letterSpacing = 0.3.sp
    )
}

/**
 * 10 sp text on a 15 sp line. This is the only String style here that also exposes onTextLayout.
 */
@Composable
fun BodyS(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorText,
    align: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    onTextLayout: ((TextLayoutResult) -> Unit)? = {}
) {
    BaseText(
        text = text,
        fontSize = 10.sp,
        lineHeight = 15.sp,
        fontWeight = FontWeight.W400,
        modifier = modifier,
        color = color,
        align = align,
        maxLines = maxLines,
        overflow = overflow,
        onTextLayout = onTextLayout
    )
}

/**
 * Same metrics and defaults as the String BodyS, including the theme colour and the empty-lambda
 * onTextLayout.
 */
@Composable
fun BodyS(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorText,
    align: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    onTextLayout: ((TextLayoutResult) -> Unit)? = {}
) {
    BaseText(
        text = text,
        fontSize = 10.sp,
        lineHeight = 15.sp,
        fontWeight = FontWeight.W400,
        modifier = modifier,
        color = color,
        align = align,
        maxLines = maxLines,
        overflow = overflow,
        onTextLayout = onTextLayout
    )
}

/**
 * The largest style in the set: 21 sp text on a 24 sp line at W400.
 */
@Composable
fun Search(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorText,
    align: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) {
    BaseText(
        text = text,
        fontSize = 21.sp,
        lineHeight = 24.sp,
        fontWeight = FontWeight.W400,
        modifier = modifier,
        color = color,
        align = align,
        maxLines = maxLines,
        overflow = overflow
    )
}

/**
 * A design-time preview 1000 dp wide. It draws a black Surface holding a full-width Box padded 8
 * dp on each side.
 */
@Preview(widthDp = 1000)
@Composable
fun TextPreview() {
    Surface(color = Color.Black) {
        Box(
            Modifier.fillMaxWidth().padding(8.dp)
        ) {
        }
    }
}
