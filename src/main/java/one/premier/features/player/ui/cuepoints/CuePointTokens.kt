/*
 * Supplies sizing values and per-chapter icons for cue-point elements. Corner radius and minimum
 * height have fixed defaults, while each implementation must provide the text size and the three
 * paddings. The two icon lookups map a ChapterType to an optional leading or trailing vector.
 */
package one.premier.features.player.ui.cuepoints

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import gpm.tnt_premier.objects.uma.ChapterType
import one.premier.Icons
import one.premier.icons.general.General
import one.premier.icons.general.bookmark.Bookmark01
import one.premier.icons.general.bookmark.Bookmark02
import one.premier.icons.renritec.Renritec
import one.premier.icons.renritec.SkipForward
import one.premier.icons.renritec.SkipIntro

@Immutable
interface CuePointTokens {
    val cornerRadius: Dp
        get() = 12.dp
    val minHeight: Dp
        get() = 40.dp

    val textSize: TextUnit
    val horizontalInnerPadding: Dp
    val verticalInnerPadding: Dp
    val iconTextPadding: Dp

    @Stable
    fun getLeftIcon(chapterType: ChapterType): ImageVector? {
        // Only the two favorites types get a leading icon, with one bookmark for each state; every
        // other type returns null.
        return when (chapterType) {
            ChapterType.ADD_TO_FAVORITES -> Icons.General.Bookmark02
            ChapterType.ADDED_TO_FAVORITES -> Icons.General.Bookmark01

            else -> null
        }
    }

    @Stable
    fun getRightIcon(chapterType: ChapterType): ImageVector? {
        // INTRO has its own icon, and CAPTIONS shares one with PROMO; every other type returns
        // null.
        return when (chapterType) {
            ChapterType.INTRO -> Icons.Renritec.SkipIntro
            ChapterType.CAPTIONS,
            ChapterType.PROMO -> Icons.Renritec.SkipForward

            else -> null
        }
    }
}
