package ru.renritec.adsdk.ui.common.utils

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Stable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Добавляет testTag как для appium, так и для ui_automator.
 */
@OptIn(ExperimentalComposeUiApi::class)
@RestrictTo(RestrictTo.Scope.LIBRARY)
@Stable
fun Modifier.appiumTag(tag: String): Modifier {
    // Both semantics blocks merge into this node, so their order does not matter.
    return this
        // для appium требуется использование testTagsAsResourceId
        .semantics { testTagsAsResourceId = true }
        .semantics { testTag = tag }
}
