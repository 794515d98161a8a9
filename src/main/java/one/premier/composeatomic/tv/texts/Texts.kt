/*
 * Turns each named text role into one call of AtomText with a fixed TV text appearance resource,
 * and passes text, modifier, color, line limit, overflow and alignment through unchanged. All ten
 * functions share the same parameter list and defaults, so they differ only in the style id they
 * pass. Callers pick a role by choosing a function instead of passing style ids around. A change
 * to a default has to be repeated in every function to keep them alike.
 */
package one.premier.composeatomic.tv.texts

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import gpm.tnt_premier.uikit.R
import one.premier.composeatomic.atomicdesign.atoms.texts.AtomText
import one.premier.composeatomic.theme.PremierTheme

/**
 * These defaults are the same in every wrapper below. Color is read from PremierTheme when the
 * call composes, so it follows the theme in effect at that point. An Int.MAX_VALUE line limit lets
 * the text wrap onto as many lines as it needs unless the caller sets a smaller maxLines.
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
    // textAlign is renamed to AtomText's align parameter here. A null value is forwarded as is, so
    // the alignment used in that case is whatever AtomText chooses.
    AtomText(
        text = text,
        style = R.style.TextAppearance_KitTv_Title,
        modifier = modifier,
        color = color,
        maxLines = maxLines,
        overflow = overflow,
        align = textAlign,
    )
}

/**
 * Takes the same parameters and defaults as AtomTextTitle. Only the style resource it passes is
 * different.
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
    // Font, size and similar typography come from the TextAppearance style resource in the uikit R
    // class. Changing how paragraphs look means editing that resource, not this call.
    AtomText(
        text = text,
        style = R.style.TextAppearance_KitTv_Paragraph,
        modifier = modifier,
        color = color,
        maxLines = maxLines,
        overflow = overflow,
        align = textAlign,
    )
}

/**
 * AtomTextH1 through AtomTextH4 differ only in the style id they pass. Any size order among the
 * headings comes from the style resources, not from code here.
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
    // In the heading wrappers the align argument has no trailing comma, unlike Title and
    // Paragraph. It has no effect on behaviour.
    AtomText(
        text = text,
        style = R.style.TextAppearance_KitTv_H1,
        modifier = modifier,
        color = color,
        maxLines = maxLines,
        overflow = overflow,
        align = textAlign
    )
}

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
        style = R.style.TextAppearance_KitTv_H2,
        modifier = modifier,
        color = color,
        maxLines = maxLines,
        overflow = overflow,
        align = textAlign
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
        style = R.style.TextAppearance_KitTv_H3,
        modifier = modifier,
        color = color,
        maxLines = maxLines,
        overflow = overflow,
        align = textAlign
    )
}

@Composable
public fun AtomTextH4(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorText,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textAlign: TextAlign? = null,
) {
    AtomText(
        text = text,
        style = R.style.TextAppearance_KitTv_H4,
        modifier = modifier,
        color = color,
        maxLines = maxLines,
        overflow = overflow,
        align = textAlign
    )
}

/**
 * The body wrappers use the same pass-through pattern and pick the BodyL or BodyS appearance.
 */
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
        style = R.style.TextAppearance_KitTv_BodyL,
        modifier = modifier,
        color = color,
        maxLines = maxLines,
        overflow = overflow,
        align = textAlign
    )
}

@Composable
public fun AtomTextBodyS(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorText,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textAlign: TextAlign? = null,
) {
    AtomText(
        text = text,
        style = R.style.TextAppearance_KitTv_BodyS,
        modifier = modifier,
        color = color,
        maxLines = maxLines,
        overflow = overflow,
        align = textAlign
    )
}

/**
 * Passes the CaptionL text appearance, so text drawn here gets its look from that caption style
 * even though the function name starts with Body.
 */
@Composable
public fun AtomTextBodyCaptionL(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorText,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textAlign: TextAlign? = null,
) {
    AtomText(
        text = text,
        style = R.style.TextAppearance_KitTv_CaptionL,
        modifier = modifier,
        color = color,
        maxLines = maxLines,
        overflow = overflow,
        align = textAlign
    )
}

/**
 * Uses the AccentS appearance. Color still defaults to the theme's regular text color, so an
 * accent color must be given explicitly by the caller.
 */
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
        style = R.style.TextAppearance_KitTv_AccentS,
        modifier = modifier,
        color = color,
        maxLines = maxLines,
        overflow = overflow,
        align = textAlign
    )
}

/**
 * Badge text keeps the same unbounded line default as the rest. Pass a maxLines value to keep a
 * badge on one line.
 */
@Composable
public fun AtomTextBadge(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorText,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textAlign: TextAlign? = null,
) {
    AtomText(
        text = text,
        style = R.style.TextAppearance_KitTv_Badge,
        modifier = modifier,
        color = color,
        maxLines = maxLines,
        overflow = overflow,
        align = textAlign
    )
}
