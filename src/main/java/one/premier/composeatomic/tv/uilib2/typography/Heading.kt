/*
 * Defines the heading text styles: Title and H1 to H5 are each a thin composable that forwards its
 * arguments to BaseText with a fixed font size, line height and weight. All of them share the same
 * caller-facing defaults: theme text color, no explicit alignment, unlimited lines and clipping on
 * overflow. Only the size triple, plus letter spacing on H3, differs between levels. Title is the
 * only level that also accepts an AnnotatedString. A preview renders every level together for
 * visual comparison.
 */
package one.premier.composeatomic.tv.uilib2.typography

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import one.premier.composeatomic.theme.PremierTheme

/**
 * Largest level at 27sp on a 30sp line with weight 600. The color default reads
 * PremierTheme.colors.colorText on each call, so it follows the theme active at that call site.
 */
@Composable
fun Title(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorText,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) {
    // A null textAlign is passed through unchanged as align, so callers that omit it get whatever
    // alignment BaseText applies.
    BaseText(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 27.sp,
        lineHeight = 30.sp,
        fontWeight = FontWeight.W600,
        align = textAlign,
        maxLines = maxLines,
        overflow = overflow
    )
}

/**
 * Overload for styled text; its size, line height and weight must stay identical to the String
 * version above, or the two Title forms will render differently.
 */
@Composable
fun Title(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorText,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) {
    BaseText(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 27.sp,
        lineHeight = 30.sp,
        fontWeight = FontWeight.W600,
        align = textAlign,
        maxLines = maxLines,
        overflow = overflow
    )
}

/**
 * 25sp on a 28sp line with weight 500, one step below Title in both size and weight.
 */
@Composable
fun H1(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorText,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) {
    BaseText(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 25.sp,
        lineHeight = 28.sp,
        fontWeight = FontWeight.W500,
        align = textAlign,
        maxLines = maxLines,
        overflow = overflow
    )
}

/**
 * 21sp on a 24sp line with weight 500, keeping the same 3sp gap between size and line height as
 * H1.
 */
@Composable
fun H2(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorText,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) {
    BaseText(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 21.sp,
        lineHeight = 24.sp,
        fontWeight = FontWeight.W500,
        align = textAlign,
        maxLines = maxLines,
        overflow = overflow
    )
}

/**
 * 18sp on a 22sp line, the only H level using weight 600.
 */
@Composable
fun H3(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorText,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) {
    // The only call that sets letterSpacing, tightening H3 by -0.25sp; every other level leaves
    // spacing at BaseText's default.
    BaseText(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 18.sp,
        lineHeight = 22.sp,
        fontWeight = FontWeight.W600,
        align = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        letterSpacing = -0.25.sp
    )
}

/**
 * 15sp on an 18sp line with weight 500.
 */
@Composable
fun H4(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorText,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) {
    BaseText(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 15.sp,
        lineHeight = 18.sp,
        fontWeight = FontWeight.W500,
        align = textAlign,
        maxLines = maxLines,
        overflow = overflow
    )
}

/**
 * Smallest level at 12sp on a 16sp line with weight 500.
 */
@Composable
fun H5(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorText,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) {
    BaseText(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 12.sp,
        lineHeight = 16.sp,
        fontWeight = FontWeight.W500,
        align = textAlign,
        maxLines = maxLines,
        overflow = overflow
    )
}

/**
 * Stacks every level on a black background at 700dp width, each label spelling out its own size,
 * line height and weight for side-by-side checking.
 */
@Preview(widthDp = 700)
@Composable
fun HeadingPreview() {
    Surface(
        color = Color.Black
    ) {
        Column {
            Title(text = "Title 27SP 30 LineHeight, 600 SemiBold")
            H1(text = "H1 25SP 28 LineHeight, 500 SemiBold")
            H2(text = "H2 21SP 24 LineHeight, 500 SemiBold")
            H3(text = "H3 18SP 22 LineHeight, 600 SemiBold")
            H4(text = "H4 15SP 18 LineHeight, 500 SemiBold")
            H5(text = "H5 12SP 16 LineHeight, 500 SemiBold")
        }
    }
}
