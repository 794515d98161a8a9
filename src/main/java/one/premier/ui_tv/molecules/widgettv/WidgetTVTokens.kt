/*
 * Holds fixed badge texts, line limits, sizes and typography for the TV widget, plus an error
 * value built once by generateNullParamError from the name Type and the values Default and
 * Disabled.
 */
package one.premier.ui_tv.molecules.widgettv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.dp
import one.premier.ui_core.base.BaseTokens
import one.premier.ui_tv.theme.PremierTheme

@Immutable
object WidgetTVTokens : BaseTokens {

    const val BADGE_LIVE_TEXT = "В ЭФИРЕ"
    const val BADGE_TEXT = "₽"

    const val TIME_TITLE_MAX_LINES = 1
    /**
     * A subtitle may take three lines only when no progress bar is shown, and with progress it is
     * held to one line.
     */
    const val TIME_SUBTITLE_WITH_PROGRESS_MAX_LINES = 1
    const val TIME_SUBTITLE_WITHOUT_PROGRESS_MAX_LINES = 3

    const val PICTURE_TITLE_MAX_LINES = 1

    val IMAGE_SIZE = 48f.dp
    val CONTAINER_HEIGHT = 84f.dp

    val TYPE_NULL_ERROR = generateNullParamError(
        "Type",
        "Default",
        "Disabled",
    )


    @Composable
    @ReadOnlyComposable
    fun titleTypography() = PremierTheme.typography.body4

    @Composable
    @ReadOnlyComposable
    fun timeTypography() = PremierTheme.typography.body3
}
