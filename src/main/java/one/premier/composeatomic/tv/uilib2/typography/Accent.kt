/*
 * Defines four accent text sizes as thin wrappers over BaseText. Each fixes font size, line height
 * and weight, and passes the caller's modifier, color, alignment, line limit and overflow straight
 * through. AccentL, AccentM and AccentS share weight W500 and default to the theme text color.
 * AccentXL alone uses the lighter W300 and defaults to Color.Unspecified. A preview draws every
 * size in three colors for comparison.
 */
package one.premier.composeatomic.tv.uilib2.typography

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import one.premier.composeatomic.theme.PremierTheme

/**
 * Line height is 3sp more than the font size, so 27sp glyphs sit in 30sp lines; a caller who wants
 * the theme text color here must pass it explicitly.
 */
@Composable
fun AccentXL(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    align: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) = BaseText(
    text = text,
    fontSize = 27.sp,
    lineHeight = 30.sp,
    fontWeight = FontWeight.W300,
    modifier = modifier,
    color = color,
    align = align,
    maxLines = maxLines,
    overflow = overflow,
)

@Composable
fun AccentL(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorText,
    align: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) = BaseText(
    text = text,
    fontSize = 15.sp,
    lineHeight = 18.sp,
    fontWeight = FontWeight.W500,
    modifier = modifier,
    color = color,
    align = align,
    maxLines = maxLines,
    overflow = overflow,
)

/**
 * Line height is 1.5 times the font size (10sp text in 15sp lines), a looser ratio than AccentL's
 * 15sp to 18sp.
 */
@Composable
fun AccentM(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorText,
    align: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) = BaseText(
    text = text,
    fontSize = 10.sp,
    lineHeight = 15.sp,
    fontWeight = FontWeight.W500,
    modifier = modifier,
    color = color,
    align = align,
    maxLines = maxLines,
    overflow = overflow,
)

@Composable
fun AccentS(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorText,
    align: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) = BaseText(
    text = text,
    fontSize = 8.sp,
    lineHeight = 12.sp,
    fontWeight = FontWeight.W500,
    modifier = modifier,
    color = color,
    align = align,
    maxLines = maxLines,
    overflow = overflow,
)

@Preview(widthDp = 600)
@Composable
fun AccentPreview() {
    Surface(color = Color.Black) {
        val colors = listOf(Color.White, Color.Gray, Color.Blue)

        Column {
            // One row is drawn per color, so there are three rows; weight(1f) on all four entries
            // splits each row's width into equal quarters, so the sizes line up in columns.
            colors.forEach { color ->
                Row {
                    AccentXL("AccentXL", color = color, modifier = Modifier.weight(1f))
                    AccentL("AccentL", color = color, modifier = Modifier.weight(1f))
                    AccentM("AccentM", color = color, modifier = Modifier.weight(1f))
                    AccentS("AccentS", color = color, modifier = Modifier.weight(1f))
                }
            }
        }
    }
}
