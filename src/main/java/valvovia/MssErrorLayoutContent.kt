/*
 * Shows the player's MSS error message as centered body3 text in the theme's secondary text color
 * inside a lazy list item. Its top padding comes from setErrorLayoutTopPadding, based on whether
 * the chapter title and the next info are empty.
 */
package valvovia

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import one.premier.features.player.R
import one.premier.features.player.mss.setErrorLayoutTopPadding
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.theme.PremierTheme

@Composable
fun LazyItemScope.MssErrorLayoutContent(
    isChapterTitleEmpty: Boolean,
    isNextInfoEmpty: Boolean
) {
    // Both emptiness flags go into the padding modifier, and it is the only modifier the text
    // gets.
    val modifier = Modifier.setErrorLayoutTopPadding(isChapterTitleEmpty, isNextInfoEmpty)
    Text(
        text = stringResource(R.string.player_mss_error_message),
        modifier = modifier,
        color = PremierTheme.colorScheme.textSecondary,
        textAlign = TextAlign.Center,
        style = PremierTheme.typography.body3
    )
}
