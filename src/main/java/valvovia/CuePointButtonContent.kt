/*
 * Draws one cue-point button and hands the same inputs to RecomposeLogger. The chapter type fixed
 * at construction decides the button type, size and disabled state. The chapter type passed to
 * invoke picks the leading and trailing icons and is sent to the click callback. Every derived
 * value is computed twice, once for Button and once for the log map.
 */
package valvovia

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.vk.recompose.logger.RecomposeLogger
import gpm.tnt_premier.objects.uma.ChapterType
import one.premier.features.player.ui.cuepoints.CuePointTokens
import one.premier.ui_mobile.molecules.button.Button
import one.premier.ui_mobile.molecules.button.ButtonProperties

class CuePointButtonContent(
    private val chapterType: ChapterType,
    private val timeMs: Long?,
) {
    @Composable
    operator fun invoke(
        textContent: String,
        chapterTypeContent: ChapterType,
        tokensContent: CuePointTokens,
        onClickContent: Function1<Any?, Unit>,
        modifierContent: Modifier,
    ) {
        val text: String = textContent
        val chapterType: ChapterType = chapterTypeContent
        val tokens: CuePointTokens = tokensContent
        val onClick: Function1<Any?, Unit> = onClickContent
        val modifier: Modifier = modifierContent
        // A PROMO button is disabled only when timeMs is set and nonzero, and a null timeMs counts
        // as 0. For example, PROMO with null or 0 stays enabled, while PROMO with 5000 is
        // disabled.
        val inActive: Boolean = this.chapterType == ChapterType.PROMO && (timeMs ?: 0L) != 0L
        // The click sends the chapter type given to invoke to onClick, not the one given at
        // construction.
        val finalOnClick: () -> Unit = {
            onClick(chapterType)
        }
        // ADD_TO_FAVORITES, ADDED_TO_FAVORITES and PRIMARY get the primary type and all others get
        // secondary; only ADVERTISING gets size S.
        Button(
            modifier = modifier,
            text = text,
            type = if (this.chapterType == ChapterType.ADD_TO_FAVORITES ||
                this.chapterType == ChapterType.ADDED_TO_FAVORITES ||
                this.chapterType == ChapterType.PRIMARY
            ) {
                ButtonProperties.Type.Primary
            } else {
                ButtonProperties.Type.Secondary
            },
            state = if (inActive) ButtonProperties.State.Disabled else ButtonProperties.State.Default,
            size = if (this.chapterType == ChapterType.ADVERTISING) {
                ButtonProperties.Size.S
            } else {
                ButtonProperties.Size.M
            },
            iconLeadingVector = tokens.getLeftIcon(chapterType),
            iconTrailingVector = tokens.getRightIcon(chapterType),
            onClick = finalOnClick,
        )
        // Each entry repeats the matching Button argument, so editing one without the other makes
        // the log disagree with the drawn button.
        RecomposeLogger(
            mapOf(
                "modifier" to modifier,
                "text" to text,
                "type" to if (this.chapterType == ChapterType.ADD_TO_FAVORITES ||
                    this.chapterType == ChapterType.ADDED_TO_FAVORITES ||
                    this.chapterType == ChapterType.PRIMARY
                ) {
                    ButtonProperties.Type.Primary
                } else {
                    ButtonProperties.Type.Secondary
                },
                "state" to if (inActive) ButtonProperties.State.Disabled else ButtonProperties.State.Default,
                "size" to if (this.chapterType == ChapterType.ADVERTISING) {
                    ButtonProperties.Size.S
                } else {
                    ButtonProperties.Size.M
                },
                "leftIcon" to tokens.getLeftIcon(chapterType),
                "rightIcon" to tokens.getRightIcon(chapterType),
                "onClick" to finalOnClick
            )
        )
    }
}
