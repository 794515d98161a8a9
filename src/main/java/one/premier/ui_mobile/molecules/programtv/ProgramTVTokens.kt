/*
 * Holds the fixed layout values, the text style, the badge setup and the null-parameter error
 * messages for the ProgramTV component in a single stateless object. The dimension, badge and
 * error values are built once, when the object is first used. Only textTypography depends on the
 * current theme, so it can only be called during composition.
 */
package one.premier.ui_mobile.molecules.programtv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import one.premier.icons.media.Play
import one.premier.icons.media.IconsMedia
import one.premier.ui_core.badge.BadgeIcon
import one.premier.ui_core.base.BaseTokens
import one.premier.ui_mobile.atoms.badge.BadgeProperties
import one.premier.ui_mobile.theme.PremierTheme

/**
 * Token class for ProgramTV component
 */
object ProgramTVTokens : BaseTokens {
    /**
     * Program text is cut off after two lines; this should match SKELETON_PROGRAM_HEIGHT so
     * swapping in the placeholder does not shift the layout.
     */
    const val PROGRAM_TEXT_MAX_LINES = 2

    /**
     * Reads the theme at call time, so the style follows theme changes instead of being cached in
     * the object.
     */
    @Composable
    @ReadOnlyComposable
    fun textTypography(): TextStyle = PremierTheme.typography.body3

    // Time text size
    val TIME_WIDTH = 56.dp
    /**
     * Same width as TIME_WIDTH, so the skeleton placeholder takes up exactly the time column.
     */
    val SKELETON_TIME_WIDTH = 56.dp
    val SKELETON_TIME_HEIGHT = 20.dp
    val SKELETON_PROGRAM_HEIGHT = 40.dp

    // Badge configuration
    val BADGE_SIZE = BadgeProperties.Size.M
    /**
     * A size M badge that shows the media Play icon.
     */
    val BADGE_ICON = BadgeIcon.Icon(IconsMedia.Play)

    // Live indicator size
    val LIVE_INDICATOR_SIZE = 8.dp

    // Error messages for null params
    val PROGRAM_NULL_ERROR = generateNullParamError(
        "Program",
        "Live",
        "Default"
    )
    /**
     * Built the same way as PROGRAM_NULL_ERROR, with the parameter name "Time" followed by the
     * same two names, "Live" and "Default".
     */
    val TIME_NULL_ERROR = generateNullParamError(
        "Time",
        "Live",
        "Default"
    )
}
