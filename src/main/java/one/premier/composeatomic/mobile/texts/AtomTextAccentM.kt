package one.premier.composeatomic.mobile.texts

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import gpm.tnt_premier.uikit.R

import one.premier.composeatomic.atomicdesign.atoms.texts.AtomText
import one.premier.composeatomic.theme.PremierTheme

/**
 * The AccentM wrapper beside AtomTextAccentS and AtomTextAccentL in Texts.kt, with the same
 * defaults, rendering with the AccentM appearance.
 */
@Composable
public fun AtomTextAccentM(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = PremierTheme.colors.colorText,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textAlign: TextAlign? = null,
) {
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
