/*
 * Draws a number string as outlined text filled with a vertical gradient, on a Spacer sized from
 * the measured text. Drawing order matters: a solid SRC fill of the glyphs comes first, then the
 * stroke outline, then a gradient rect with SrcIn that tints only pixels already drawn. The paints
 * are configured from textSize, typeface and letter spacing. Helpers build the mobile and TV text
 * styles and resolve them to a platform Typeface, and the previews show typical sizes.
 */
package one.premier.composeatomic

import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Typeface

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import gpm.tnt_premier.uikit.R

import one.premier.composeatomic.theme.PremierTheme

@Composable
fun DrawNumber(
    number: String,
    height: Dp,
    width: Dp? = null,
    textSize: Float,
    typeFace: Typeface,
    letterSpacing: Float = 0f,
    verticalPadding: Dp = 0.dp,
    horizontalPadding: Dp = 0.dp
) {

    // Gradient runs from white at the top to the theme's primary icon color at 79% alpha.
    val foregroundBrush = listOf(
        Color.White, PremierTheme.colors.colorIconPrimary.copy(alpha = 0.79f)
    )

    // A 2dp stroke converted to pixels, for example 6px at density 3.
    val strokeWidth = with(LocalDensity.current) {
        2.dp.toPx()
    }

    val paint = Paint().asFrameworkPaint()
    paint.textSize = textSize
    paint.typeface = typeFace
    paint.isAntiAlias = true
    paint.letterSpacing = letterSpacing
    paint.style = android.graphics.Paint.Style.STROKE
    paint.strokeWidth = strokeWidth
    // Fills the glyph interiors with a solid color. SRC replaces whatever lies beneath, giving the
    // gradient an opaque base to tint.
    val maskPaint = Paint().asFrameworkPaint()
    maskPaint.textSize = textSize
    maskPaint.typeface = typeFace
    maskPaint.isAntiAlias = true
    maskPaint.letterSpacing = letterSpacing
    maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
    maskPaint.style = android.graphics.Paint.Style.FILL
    maskPaint.color = colorResource(id = R.color.cod_gray).toArgb()
    val bounds = Rect()
    // Bounds come from the stroke paint, so the measured size reflects the outline settings.
    paint.getTextBounds(number, 0, number.length, bounds)

    val w: Dp = with(LocalDensity.current) {
        bounds.width().toDp()
    }

    val vPadding = verticalPadding
    val hPadding = horizontalPadding


    // Used only when no width is passed. For example, 120px of text at density 3 is 40dp, plus
    // 10dp padding gives 50dp.
    val adjustedWidth = w + hPadding

    Spacer(
        modifier = Modifier
            .alpha(0.8f)
            .width(
                width ?: adjustedWidth
            )
            .height(height)
            .drawWithContent {
                // Baseline y: half the vertical padding plus the text bounds height, pulled up
                // half a dp. With 4dp padding at density 2 and a 100px height, that is 2 + 100 - 1
                // = 101px.
                val y =
                    vPadding.toPx() / 2 + bounds.height() - 1.dp.toPx() / 2
                // Half the vertical padding is used as the x offset, but the offset is zero for
                // "1" or for any string longer than one character.
                val x =
                    (if (number.isLongNumber() || number.isThinNumber()) 0.dp.toPx() else vPadding.toPx()) / 2
                drawIntoCanvas { canvas ->
                    canvas.nativeCanvas.drawText(
                        number,
                        x,
                        y,
                        maskPaint,
                    )
                }
                // The Spacer has no child content, so this only keeps the mask below the stroke.
                drawContent()

                drawIntoCanvas { canvas ->
                    canvas.nativeCanvas.drawText(
                        number, x, y, paint
                    )
                }

                // SrcIn keeps the gradient only where mask or stroke pixels already exist, so the
                // gradient colors the number and leaves the background clear.
                drawRect(
                    brush = Brush.verticalGradient(
                        colors = foregroundBrush, startY = .1f, endY = size.height
                    ), blendMode = BlendMode.SrcIn
                )
            }
    )
}

fun getTopNumberMobileTextStyle(): TextStyle =
    TextStyle(
        fontWeight = FontWeight.Black,
        fontStyle = FontStyle.Italic,
        fontFamily = FontFamily.SansSerif
    )

/**
 * The TV style uses the bundled Roboto font instead of the system sans-serif.
 */
fun getTopNumberTvTextStyle(): TextStyle = TextStyle(
    fontWeight = FontWeight.W900,
    fontStyle = FontStyle.Italic,
    fontFamily = FontFamily(Font(R.font.roboto))
)

/**
 * Resolution is remembered per resolver and style. A missing weight falls back to Normal and a
 * missing style to Italic. The cast assumes the resolver yields an Android Typeface.
 */
@Composable
fun getTypeFace(style: TextStyle): Typeface {
    val fontFamilyResolver: FontFamily.Resolver = LocalFontFamilyResolver.current
    val resolveResult: State<Any> =
        remember(fontFamilyResolver, style) {
            fontFamilyResolver.resolve(
                fontFamily = style.fontFamily,
                fontWeight = style.fontWeight ?: FontWeight.Normal,
                fontStyle = style.fontStyle ?: FontStyle.Italic
            )
        }

    return resolveResult.value as Typeface
}

/**
 * True for any string of two or more characters, for example "10".
 */
fun String.isLongNumber(): Boolean {
    return this.length > 1
}

/**
 * Only the exact string "1" counts, so "11" is caught by isLongNumber instead.
 */
fun String.isThinNumber(): Boolean {
    return this == "1"
}


@Composable
@Preview
fun showNumberMobile() {

    return DrawNumber(
        number = "1",
        height = 200.dp,
        width = null,
        textSize = with(LocalDensity.current) {
            80.dp.toPx()
        },
        typeFace = getTypeFace(getTopNumberMobileTextStyle()),
        horizontalPadding = 10.dp
    )
}

@Composable
@Preview
fun showNumberMobile2() {

    return DrawNumber(
        number = "10",
        height = 200.dp,
        width = null,
        textSize = with(LocalDensity.current) {
            80.dp.toPx()
        },
        typeFace = getTypeFace(getTopNumberMobileTextStyle()),
        letterSpacing = -0.16f,
        horizontalPadding = 10.dp
    )
}

@Composable
@Preview
fun showNumberTablet() {

    // The fixed 300dp width overrides the measured width.
    return DrawNumber(
        number = "10",
        height = 200.dp,
        width = 300.dp,
        textSize = with(LocalDensity.current) {
            100.dp.toPx()
        },
        typeFace = getTypeFace(getTopNumberMobileTextStyle())
    )
}


/**
 * The TV preview combines the Roboto style with vertical padding, which shifts x by 2dp because
 * "4" is neither long nor "1".
 */
@Composable
@Preview
fun showNumberTv() {

    return DrawNumber(
        number = "4",
        height = 200.dp,
        width = null,
        textSize = with(LocalDensity.current) {
            70.dp.toPx()
        },
        typeFace = getTypeFace(getTopNumberTvTextStyle()),
        letterSpacing = -0.16f,
        verticalPadding = 4.dp,
        horizontalPadding = 8.dp
    )
}
