/*
 * Holds two fixed palettes of PlayerColor values for the player's view controls, one for the dark
 * theme and one for the light theme, and picks between them by a theme flag. Both palettes are
 * built once, when the file's top-level values are initialized, so each call returns one of the
 * same two instances.
 */
package ru.renritec.player.ui.utils.colors

import androidx.compose.runtime.Stable

/**
 * Dark palette. Inside with(PlayerColor), color names resolve as members of PlayerColor without a
 * qualifier.
 */
private val darkColors = with(PlayerColor) {
    // Some keys reuse a color, such as surface and header, which are both ebonyClay2. Besides
    // colors, the constructor takes a Boolean for the X-style button's active state, which is
    // false here.
    PlayerExtendedColors(
        viewControlsBackground = cadetBlue,
        viewControlsBackgroundSurface = ebonyClay2,
        viewControlsHeader = ebonyClay2,
        viewControlsPrivatText = shuttleGray,
        viewControlsIconTextSubtitle1 = cadetBlue,
        viewControlsIconTextSubtitle2 = wildSand,
        viewControlsIconTextH6 = oxfordBlue,
        viewControlsTextBodyLarge = ebb,
        viewControlsTextBodyLargeSpeedcontrolMain = ebonyClay4,
        viewControlsTextBodyMediumBtnXstyle = tundora,
        viewControlsTextBodyMediumBtnXstyleStateDefault = white,
        viewControlsTextBodyMediumBtnXstyleStateActive = false,
        viewControlsTextBodyMediumH6Gaming = white,
        viewControlsTextCaptionCurrentTime = baliHai,
        viewControlsTextCaptionCurrentTimeStateDefault = brightGray,
        viewControlsTextBodyLargeSpeedcontrolZap = ebonyClay3,
        viewControlsTextBodyMediumLink = ebonyClay,
        viewControlsTextCaptionTime = bunker,
        viewControlsTextCaptionTimeStateDefault = wildSand,
        viewControlsImageItemOnhover = dodgerBlue,
        viewControlsBorderFrame = cadetBlue,
        viewControlsTopActions = shuttleGray,
        viewControlsTopActionsComments = ebonyClay2,
        viewControlsAuthorLayerSecondaryName = athensGray,
        viewControlsAuthorLayerSubscribe = oxfordBlue,
        viewControlsAuthorLayerUnsubscribe = heather,
        viewControlsAuthorLayerButton = athensGray2,
        viewControlsCommentImagePostComment = cerulean,
        viewControlsCommentPlurals = shuttleGrey,
        viewControlsCommentGamePointCommentsBackground = silver,
        viewControlsCommentGamePointCommentsOnhover = electricViolet
    )
}

/**
 * Light palette with the same keys. The current-time caption, image hover, post-comment and
 * comment-hover colors match the dark palette.
 */
private val lightColors = with(PlayerColor) {
    // The X-style active flag is true here, the opposite of the dark palette.
    PlayerExtendedColors(
        viewControlsBackground = shuttleGray,
        viewControlsBackgroundSurface = athensGray,
        viewControlsHeader = athensGray,
        viewControlsPrivatText = cadetBlue,
        viewControlsIconTextSubtitle1 = shuttleGray,
        viewControlsIconTextSubtitle2 = ebonyClay,
        viewControlsIconTextH6 = heather,
        viewControlsTextBodyLarge = cadetBlue,
        viewControlsTextBodyLargeSpeedcontrolMain = athensGray2,
        viewControlsTextBodyMediumBtnXstyle = alto,
        viewControlsTextBodyMediumBtnXstyleStateDefault = ebonyClay2,
        viewControlsTextBodyMediumBtnXstyleStateActive = true,
        viewControlsTextBodyMediumH6Gaming = ebonyClay3,
        viewControlsTextCaptionCurrentTime = baliHai,
        viewControlsTextCaptionCurrentTimeStateDefault = white,
        viewControlsTextBodyLargeSpeedcontrolZap = white,
        viewControlsTextBodyMediumLink = wildSand,
        viewControlsTextCaptionTime = wildSand,
        viewControlsTextCaptionTimeStateDefault = bunker,
        viewControlsImageItemOnhover = dodgerBlue,
        viewControlsBorderFrame = shuttleGray,
        viewControlsTopActions = cadetBlue,
        viewControlsTopActionsComments = athensGray2,
        viewControlsAuthorLayerSecondaryName = ebonyClay2,
        viewControlsAuthorLayerSubscribe = heather,
        viewControlsAuthorLayerUnsubscribe = oxfordBlue,
        viewControlsAuthorLayerButton = ebonyClay4,
        viewControlsCommentImagePostComment = cerulean,
        viewControlsCommentPlurals = pinkSwan,
        viewControlsCommentGamePointCommentsBackground = whisper,
        viewControlsCommentGamePointCommentsOnhover = electricViolet
    )
}

/**
 * takeIf yields darkColors for true and null for false, and the elvis operator then falls back to
 * lightColors.
 */
@Stable
fun playerExtendedColors(isDarkTheme: Boolean) =
    darkColors.takeIf { isDarkTheme } ?: lightColors
