package ru.renritec.adsdk.ui.common.utils

import androidx.annotation.RestrictTo

/**
 * Общие константы testTag для UI-компонентов.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
object CommonTestTags {
    /**
     * The value keeps the ad_ prefix shared by all tag objects.
     */
    const val PROGRESS_INDICATOR = "ad_progress_indicator"
}
