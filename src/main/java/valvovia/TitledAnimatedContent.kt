/*
 * Composable within an animated-visibility scope that only forwards title text, modifier and font
 * size to the supplied title composable, adding no layout or animation itself.
 */
package valvovia

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit

@Composable
private fun AnimatedVisibilityScope.TitledAnimatedContent(
    onTitleSelected: @Composable (String?, Modifier, TextUnit) -> Unit,
    titleText: String?,
    modifier: Modifier,
    titleFontSize: TextUnit
) {
    onTitleSelected(titleText, modifier, titleFontSize)
}
