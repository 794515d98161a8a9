package ru.renritec.adsdk.ui.common.utils

import androidx.annotation.RestrictTo

/**
 * Константы testTag для иконок в UI.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
object IconTestTags {
    /**
     * The values use the same ad_ prefix as the other tag objects.
     */
    const val ICON_INFO = "ad_icon_info"
    const val ICON_CLOSE = "ad_icon_close"
}
