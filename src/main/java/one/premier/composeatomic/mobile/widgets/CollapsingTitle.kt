/*
 * Holds a title string with the text style it uses when expanded. The large factory must run
 * inside a composition because it builds that style from the current Context and the theme's text
 * color.
 */
package one.premier.composeatomic.mobile.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import gpm.tnt_premier.uikit.R
import one.premier.composeatomic.atomicdesign.atoms.texts.textStyle
import one.premier.composeatomic.theme.PremierTheme

data class CollapsingTitle (
    val titleText: String,
    val expandedTextStyle: TextStyle,
) {
    companion object {

        @Composable
        fun large(titleText: String) = CollapsingTitle(
            titleText = titleText,
            expandedTextStyle = textStyle(LocalContext.current, R.style.TextAppearance_Kit_Title, PremierTheme.colors.colorText),
        )
    }
}
