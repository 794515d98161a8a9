/*
 * Holds the Compose test tag strings for the ad player's buttons. Skip, title and CTA each have
 * one tag for the button and a separate tag for its text.
 */
package ru.renritec.adsdk.ui.common.utils

import androidx.annotation.RestrictTo

/**
 * Константы testTag для кнопок в UI.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
object ButtonTestTags {
    const val AD_PLAY_PAUSE_BUTTON = "ad_play_pause_button"
    const val AD_MUTE_UNMUTE_BUTTON = "ad_mute_unmute_button"
    const val AD_SKIP_BUTTON = "ad_skip_button"
    /**
     * Kept distinct from AD_SKIP_BUTTON so a test can find the label text apart from the clickable
     * button.
     */
    const val AD_SKIP_BUTTON_TEXT = "ad_skip_button_text"
    const val AD_TITLE_BUTTON = "ad_title_button"
    const val AD_TITLE_BUTTON_TEXT = "ad_title_button_text"
    const val AD_CTA_BUTTON = "ad_cta_button"
    const val AD_CTA_BUTTON_TEXT = "ad_cta_button_text"
}
