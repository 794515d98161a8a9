/*
 * Renders Compose text whose look comes from an Android text-appearance style resource. Each
 * composable resolves the style id into a TextStyle once, through textStyle, and keeps that result
 * across recompositions. A non-null color argument then replaces the style's color before the text
 * is drawn. The String overload also accepts a font weight. The AnnotatedString overload needs
 * explicit maxLines and overflow values.
 */
package one.premier.composeatomic.atomicdesign.atoms.texts

import android.content.Context
import androidx.annotation.StyleRes
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import gpm.tnt_premier.uikit.R
import one.premier.composeatomic.atomicdesign.helpers.getColor
import one.premier.composeatomic.atomicdesign.helpers.getFontFamilyOrNull
import one.premier.composeatomic.atomicdesign.helpers.getFontWeight
import one.premier.composeatomic.atomicdesign.helpers.getSp
import one.premier.composeatomic.atomicdesign.helpers.getTextUnitOrNull

/**
 * One default text. TextStyle can be obtained from
 * anywhere. See usages.
 */
@Composable
fun AtomText(
    text: String,
    @StyleRes style: Int,
    // region params
    modifier: Modifier = Modifier,
    color: Color? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    align: TextAlign? = null,
    weight: FontWeight? = null,
    // endregion
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) {
    val context = LocalContext.current
    // remember has no keys, so this TextStyle is built on the first composition and kept
    // afterwards, even if style changes.
    val baseStyle: TextStyle = remember { textStyle(context, style) }
    // copy only swaps the color, so size, family and spacing from the style stay as they are.
    val textStyle = if (color != null) baseStyle.copy(color = color) else baseStyle
    // When weight is non-null, Material Text uses it in place of the style's fontWeight; when it
    // is null, the style's weight applies.
    Text(
        text = text,
        style = textStyle,
        maxLines = maxLines,
        fontWeight = weight,
        modifier = modifier,
        textAlign = align,
        overflow = overflow,
        onTextLayout = onTextLayout ?: {},
    )
}


/**
 * One default text. TextStyle can be obtained from
 * anywhere. See usages.
 */
@Composable
fun AtomText(
    // region params
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    @StyleRes style: Int,
    maxLines: Int,
    overflow: TextOverflow,
    align: TextAlign? = null,
    color: Color? = null,
    // endregion
    onTextLayout: ((TextLayoutResult) -> Unit)? = {},
) {
    val context = LocalContext.current
    // Read once per composition, regardless of later style changes.
    val baseStyle: TextStyle = remember { textStyle(context, style) }
    val textStyle = if (color != null) baseStyle.copy(color = color) else baseStyle
    // This overload has no weight parameter, so the weight always comes from the style resource.
    Text(
        text = text,
        style = textStyle,
        maxLines = maxLines,
        modifier = modifier,
        textAlign = align,
        overflow = overflow,
        onTextLayout = onTextLayout ?: {},
    )
}

fun textStyle(context: Context, @StyleRes style: Int, color: Color? = null): TextStyle {
    val defaultTextStyle = TextStyle()
    // Reads the style's values for the TextAppearance_BaseAttributes set; the TypedArray must be
    // recycled at the end, so every value is copied into a local first.
    val typedArray = context.obtainStyledAttributes(style, R.styleable.TextAppearance_BaseAttributes)
    val fontSize: TextUnit = typedArray.getSp(R.styleable.TextAppearance_BaseAttributes_android_textSize, defaultTextStyle.fontSize)
    val fontFamily: FontFamily? = typedArray.getFontFamilyOrNull(R.styleable.TextAppearance_BaseAttributes_android_fontFamily)
    val textColor: Color = typedArray.getColor(R.styleable.TextAppearance_BaseAttributes_android_textColor, defaultTextStyle.color)
    val lineHeight: TextUnit = typedArray.getSp(R.styleable.TextAppearance_BaseAttributes_lineHeight, defaultTextStyle.lineHeight)
    // A plain TextStyle() has a null fontWeight, so FontWeight.Normal is the real fallback here.
    val fontWeight: FontWeight = typedArray.getFontWeight(R.styleable.TextAppearance_BaseAttributes_fontWeight, defaultTextStyle.fontWeight ?: FontWeight.Normal)
    val textLetterSpacing: TextUnit = typedArray.getTextUnitOrNull(R.styleable.TextAppearance_BaseAttributes_android_letterSpacing) ?: defaultTextStyle.letterSpacing
    typedArray.recycle()
    // A color argument wins over the style's textColor; when it is null, the resolved textColor is
    // used.
    return TextStyle(
        color = color ?: textColor,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = textLetterSpacing,
        lineHeight = lineHeight
    )
}
