package ru.renritec.adsdk.ui.common.utils

import androidx.annotation.RestrictTo

/**
 * Константы testTag для поверхности рекламы.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
object SurfaceTestTags {

    /**
     * Тег для дочерних View и компонентов плеерного surface ads слоя.
     */
    const val AD_SURFACE = "ad_surface"

    /**
     * This stays distinct from AD_SURFACE so the click area gets its own id.
     */
    const val AD_CLICK_SURFACE = "ad_click_surface"

}
