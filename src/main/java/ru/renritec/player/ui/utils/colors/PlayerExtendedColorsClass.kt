package ru.renritec.player.ui.utils.colors

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The player controls' own palette, beyond the Material colours: one field for each element
 * of the controls. Built for the dark and the light theme by playerExtendedColors().
 */
@Immutable
data class PlayerExtendedColors(
    val viewControlsBackground: Color,
    val viewControlsBackgroundSurface: Color,
    val viewControlsHeader: Color,
    val viewControlsPrivatText: Color,
    val viewControlsIconTextSubtitle1: Color,
    val viewControlsIconTextSubtitle2: Color,
    val viewControlsIconTextH6: Color,
    val viewControlsTextBodyLarge: Color,
    val viewControlsTextBodyLargeSpeedcontrolMain: Color,
    val viewControlsTextBodyMediumBtnXstyle: Color,
    val viewControlsTextBodyMediumBtnXstyleStateDefault: Color,
    val viewControlsTextBodyMediumBtnXstyleStateActive: Boolean,
    val viewControlsTextBodyMediumH6Gaming: Color,
    val viewControlsTextCaptionCurrentTime: Color,
    val viewControlsTextCaptionCurrentTimeStateDefault: Color,
    val viewControlsTextBodyLargeSpeedcontrolZap: Color,
    val viewControlsTextBodyMediumLink: Color,
    val viewControlsTextCaptionTime: Color,
    val viewControlsTextCaptionTimeStateDefault: Color,
    val viewControlsImageItemOnhover: Color,
    val viewControlsBorderFrame: Color,
    val viewControlsTopActions: Color,
    val viewControlsTopActionsComments: Color,
    val viewControlsAuthorLayerSecondaryName: Color,
    val viewControlsAuthorLayerSubscribe: Color,
    val viewControlsAuthorLayerUnsubscribe: Color,
    val viewControlsAuthorLayerButton: Color,
    val viewControlsCommentImagePostComment: Color,
    val viewControlsCommentPlurals: Color,
    val viewControlsCommentGamePointCommentsBackground: Color,
    val viewControlsCommentGamePointCommentsOnhover: Color,
)
