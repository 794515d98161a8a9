/*
 * Composable text atoms, each rendering a String or AnnotatedString through AtomText with one
 * fixed text appearance style resource from the uikit R class. Each wrapper is a pure
 * pass-through: it adds the style id, renames textAlign to AtomText's align parameter and forwards
 * everything else, with no logic or state of its own. Two names, AtomTextBody and AtomTextH2, are
 * overloaded on String and AnnotatedString, and Kotlin picks the overload from the argument's
 * static type. The styles come from both the Kit and KitTv resource families, and two wrappers are
 * marked deprecated.
 */
package one.premier.composeatomic.mobile.texts

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import gpm.tnt_premier.uikit.R

import one.premier.composeatomic.atomicdesign.atoms.texts.AtomText
import one.premier.composeatomic.theme.PremierTheme

/**
 * The public wrappers in this file differ only in the text appearance resource passed to AtomText.
 * The defaults are shared. maxLines of Int.MAX_VALUE means no line limit, and Clip cuts off
 * overflow without an ellipsis. A null textAlign is forwarded as-is, so alignment is left to AtomText.
 * The color default is evaluated on every call, so it reflects PremierTheme's current colors.
 */
@Composable
public fun AtomTextAccentXS(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorText,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textAlign: TextAlign? = null,
) {
    // Only the style id is added here; every other argument is forwarded unchanged, and the
    // textAlign value goes into AtomText's parameter named align.
    AtomText(
        text = text,
        style = R.style.TextAppearance_Kit_AccentXS,
        modifier = modifier,
        color = color,
        maxLines = maxLines,
        overflow = overflow,
        align = textAlign,
    )
}

/**
 * The style passed below is the AccentM resource, not an AccentL one, and any call to this
 * function raises a compile-time deprecation warning carrying the message given.
 */
@Deprecated("AccentL doesn't support by premier style, replace this with actual design")
@Composable
public fun AtomTextAccentL(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorText,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textAlign: TextAlign? = null,
) {
    // Because the style is AccentM, this text and any other text using AccentM share one
    // appearance, so editing that resource changes both.
    AtomText(
        text = text,
        style = R.style.TextAppearance_Kit_AccentM,
        modifier = modifier,
        color = color,
        maxLines = maxLines,
        overflow = overflow,
        align = textAlign,
    )
}

@Composable
public fun AtomTextAccentS(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorText,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textAlign: TextAlign? = null,
) {
    AtomText(
        text = text,
        style = R.style.TextAppearance_Kit_AccentS,
        modifier = modifier,
        color = color,
        maxLines = maxLines,
        overflow = overflow,
        align = textAlign,
    )
}

/**
 * Though deprecated, this wrapper still references its own BodyL resource, so that style entry
 * must stay while the function exists, or the reference no longer compiles.
 */
@Deprecated("BodyL doesn't support by premier style, replace this with actual design")
@Composable
public fun AtomTextBodyL(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorText,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textAlign: TextAlign? = null,
) {
    AtomText(
        text = text,
        style = R.style.TextAppearance_Kit_BodyL,
        modifier = modifier,
        color = color,
        maxLines = maxLines,
        overflow = overflow,
        align = textAlign,
    )
}

/**
 * Only the text style is set here; any click handling, padding or background for a button has to
 * come through the modifier or the enclosing layout.
 */
@Composable
public fun AtomTextButtonS(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorText,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textAlign: TextAlign? = null,
) {
    AtomText(
        text = text,
        style = R.style.TextAppearance_Kit_ButtonS,
        modifier = modifier,
        color = color,
        maxLines = maxLines,
        overflow = overflow,
        align = textAlign,
    )
}

/**
 * Uses the Kit Caption resource; AtomTextCaption near the end of the file uses a KitTv resource
 * instead, so the two names do not render alike.
 */
@Composable
public fun AtomTextBodyCaption(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorText,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textAlign: TextAlign? = null,
) {
    AtomText(
        text = text,
        style = R.style.TextAppearance_Kit_Caption,
        modifier = modifier,
        color = color,
        maxLines = maxLines,
        overflow = overflow,
        align = textAlign,
    )
}

/**
 * A String argument selects this overload and an AnnotatedString selects the one at the end of the
 * file, whose color default and onTextLayout handling differ from this one.
 */
@Composable
public fun AtomTextBody(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorText,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textAlign: TextAlign? = null,
) {
    AtomText(
        text = text,
        style = R.style.TextAppearance_Kit_Body,
        modifier = modifier,
        color = color,
        maxLines = maxLines,
        overflow = overflow,
        align = textAlign,
    )
}

/**
 * This code holds no sizes or weights; Title and each heading level get their look entirely from
 * their distinct style resources.
 */
@Composable
public fun AtomTextTitle(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorText,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textAlign: TextAlign? = null,
) {
    AtomText(
        text = text,
        style = R.style.TextAppearance_Kit_Title,
        modifier = modifier,
        color = color,
        maxLines = maxLines,
        overflow = overflow,
        align = textAlign,
    )
}

@Composable
public fun AtomTextH5(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorText,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textAlign: TextAlign? = null,
) {
    AtomText(
        text = text,
        style = R.style.TextAppearance_Kit_H5,
        modifier = modifier,
        color = color,
        maxLines = maxLines,
        overflow = overflow,
        align = textAlign,
    )
}

/**
 * Of the String-based wrappers, only this one accepts onTextLayout; its default is null, and the
 * value, null or not, goes straight to AtomText, so the meaning of null is decided there.
 */
@Composable
public fun AtomTextH4(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorText,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textAlign: TextAlign? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
) {
    // onTextLayout is forwarded alongside the usual arguments; all other arguments match the
    // sibling wrappers exactly.
    AtomText(
        text = text,
        style = R.style.TextAppearance_Kit_H4,
        modifier = modifier,
        color = color,
        maxLines = maxLines,
        overflow = overflow,
        align = textAlign,
        onTextLayout = onTextLayout,
    )
}

@Composable
public fun AtomTextH3(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorText,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textAlign: TextAlign? = null,
) {
    AtomText(
        text = text,
        style = R.style.TextAppearance_Kit_H3,
        modifier = modifier,
        color = color,
        maxLines = maxLines,
        overflow = overflow,
        align = textAlign,
    )
}

/**
 * The String overload of H2, which takes a color parameter defaulting to the theme text color.
 */
@Composable
public fun AtomTextH2(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorText,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textAlign: TextAlign? = null,
) {
    AtomText(
        text = text,
        style = R.style.TextAppearance_Kit_H2,
        modifier = modifier,
        color = color,
        maxLines = maxLines,
        overflow = overflow,
        align = textAlign,
    )
}

/**
 * The AnnotatedString overload of H2 takes no color parameter and passes none, so the base color
 * is whatever AtomText uses when color is omitted, not necessarily PremierTheme.colors.colorText.
 */
@Composable
public fun AtomTextH2(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textAlign: TextAlign? = null,
) {
    AtomText(
        text = text,
        style = R.style.TextAppearance_Kit_H2,
        modifier = modifier,
        maxLines = maxLines,
        overflow = overflow,
        align = textAlign,
    )
}

/**
 * H1 differs from H2 to H5 only by resource id; any size ordering among the heading levels comes
 * from the style resources alone.
 */
@Composable
public fun AtomTextH1(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorText,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textAlign: TextAlign? = null,
) {
    AtomText(
        text = text,
        style = R.style.TextAppearance_Kit_H1,
        modifier = modifier,
        color = color,
        maxLines = maxLines,
        overflow = overflow,
        align = textAlign,
    )
}

/**
 * Uses the Kit Paragraph resource, while AtomTextParagraphBodyL below draws on the KitTv family.
 */
@Composable
public fun AtomTextParagraph(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorText,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textAlign: TextAlign? = null,
) {
    AtomText(
        text = text,
        style = R.style.TextAppearance_Kit_Paragraph,
        modifier = modifier,
        color = color,
        maxLines = maxLines,
        overflow = overflow,
        align = textAlign,
    )
}

/**
 * The style comes from the KitTv resource family rather than Kit, the same family AtomTextCaption
 * uses.
 */
@Composable
public fun AtomTextParagraphBodyL(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorText,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textAlign: TextAlign? = null,
) {
    AtomText(
        text = text,
        style = R.style.TextAppearance_KitTv_Paragraph_BodyL,
        modifier = modifier,
        color = color,
        maxLines = maxLines,
        overflow = overflow,
        align = textAlign,
    )
}

/**
 * The name says Caption, but the resource passed is KitTv BodyL, so output matches that body style
 * rather than the Kit Caption style used by AtomTextBodyCaption.
 */
@Composable
public fun AtomTextCaption(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorText,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textAlign: TextAlign? = null,
) {
    AtomText(
        text = text,
        style = R.style.TextAppearance_KitTv_BodyL,
        modifier = modifier,
        color = color,
        maxLines = maxLines,
        overflow = overflow,
        align = textAlign,
    )
}

/**
 * Here color defaults to the constant Color.White, so unlike the other wrappers it does not follow
 * PremierTheme; onTextLayout defaults to an empty lambda, so AtomText gets a non-null callback
 * unless null is passed explicitly.
 */
@Composable
public fun AtomTextBody(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.White,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textAlign: TextAlign? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = {},
) {
    // Arguments are named, so color coming last has no effect; every value, including onTextLayout
    // and color, reaches AtomText unchanged.
    AtomText(
        text = text,
        style = R.style.TextAppearance_Kit_Body,
        modifier = modifier,
        maxLines = maxLines,
        overflow = overflow,
        align = textAlign,
        onTextLayout = onTextLayout,
        color = color
    )
}
