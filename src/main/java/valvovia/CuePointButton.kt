/*
 * Renders a cue-point chapter as a primary button. The text, the leading and trailing icons and
 * the click payload come from each call's arguments, with the icons looked up in the tokens by
 * chapterTypeContent. Whether the button is enabled depends only on the chapter type given at
 * construction.
 */
package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import gpm.tnt_premier.objects.uma.ChapterType
import one.premier.features.player.ui.cuepoints.CuePointTokens
import one.premier.ui_mobile.molecules.button.Button
import one.premier.ui_mobile.molecules.button.ButtonProperties

internal class CuePointButton(private val chapterType: ChapterType) {
    @Composable
    operator fun invoke(
        textContent: String,
        chapterTypeContent: ChapterType,
        tokensContent: CuePointTokens,
        onClickContent: (ChapterType) -> Unit,
        modifierContent: Modifier
    ) = Button(
        modifier = modifierContent,
        text = textContent,
        type = ButtonProperties.Type.Primary,
        state = if (chapterType != ChapterType.PROMO) {
            ButtonProperties.State.Default
        } else {
            // Only a PROMO constructor type disables the button.
            ButtonProperties.State.Disabled
        },
        iconLeadingVector = tokensContent.getLeftIcon(chapterTypeContent),
        iconTrailingVector = tokensContent.getRightIcon(chapterTypeContent),
        onClick = { onClickContent(chapterTypeContent) }
    )
}
