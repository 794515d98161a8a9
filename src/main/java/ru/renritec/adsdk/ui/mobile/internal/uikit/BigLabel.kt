/*
 * Draws a full-width label surface: a dark, semi-transparent box in the shared button shape, with
 * the caller's content pinned to its top-start corner. The caller supplies only the outer
 * modifier, an appium tag and the content.
 */
package ru.renritec.adsdk.ui.mobile.internal.uikit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import ru.renritec.adsdk.ui.common.utils.appiumTag
import ru.renritec.adsdk.ui.mobile.internal.uikit.common.Colors
import ru.renritec.adsdk.ui.mobile.internal.uikit.common.Padding
import ru.renritec.adsdk.ui.mobile.internal.uikit.common.Shapes

private val defaultIndex = 0

// Semi-transparent black behind the label
private val backgroundColor = Colors.black.copy(alpha = 0.24f)

@Composable
internal fun BigLabel(
    modifier: Modifier = Modifier,
    appiumSurfaceTag: String,
    content: @Composable () -> Unit
){
    // The caller's modifier comes first. The background is painted in the same shape that is
    // clipped before the padding is applied, so the tint also fills the padded area. The content
    // sits inset by padding4 horizontally and padding2 vertically.
    Box(
        modifier =
            modifier.fillMaxWidth().background(backgroundColor, Shapes.commonButtonShape)
            .clip(Shapes.commonButtonShape)
            .padding(horizontal = Padding.padding4, vertical = Padding.padding2)
            .appiumTag(appiumSurfaceTag),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}
