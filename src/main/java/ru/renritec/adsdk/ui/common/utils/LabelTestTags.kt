/*
 * Holds the Compose test tag strings for the ad's text labels: duration, the expanded title, the
 * divider, the will-start notice and the ad break position.
 */
package ru.renritec.adsdk.ui.common.utils

import androidx.annotation.RestrictTo

/**
 * Константы testTag для надписей (label) в UI.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
object LabelTestTags {
    const val AD_DURATION_TEXT = "ad_duration_text"
    /**
     * The two tags below extend this label's tag and mark the advertiser text and the erid text
     * inside it.
     */
    const val AD_TITLE_EXPANDED_LABEL = "ad_title_expanded_label"
    const val AD_TITLE_EXPANDED_LABEL_ADVERTISER_TEXT = "ad_title_expanded_label_advertiser_text"
    const val AD_TITLE_EXPANDED_LABEL_ERID_TEXT = "ad_title_expanded_label_erid_text"
    const val AD_DIVIDER_TEXT = "ad_divider_text"
    const val AD_WILL_START_LABEL = "ad_will_start_label"
    const val AD_WILL_START_LABEL_TEXT = "ad_will_start_label_text"
    const val AD_BREAK_POSITION_TEXT = "ad_adbreak_position_text"
}
