/*
 * Wraps arbitrary composable content in the same translucent dark pill that SmallButton uses, with
 * no click handling or ripple. The caller's modifier is applied before the fixed height, fill,
 * clip and padding.
 */
package ru.renritec.adsdk.ui.mobile.internal.uikit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import ru.renritec.adsdk.ui.mobile.internal.uikit.common.Colors
import ru.renritec.adsdk.ui.mobile.internal.uikit.common.Padding
import ru.renritec.adsdk.ui.mobile.internal.uikit.common.Shapes
import ru.renritec.adsdk.ui.mobile.internal.uikit.common.Size

/**
 * Same 24% black as SmallButton, declared again in this file.
 */
private val backgroundColor = Colors.black.copy(alpha = 0.24f)

@Composable
internal fun SmallLabel(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // Vertical padding is zero, so Size.labelDefaultHeight alone sets the height. Content too tall
    // for it is cut off by the clip.
    Box(
        modifier = modifier
            .height(Size.labelDefaultHeight)
            .background(backgroundColor, Shapes.commonButtonShape)
            .clip(Shapes.commonButtonShape)
            .padding(horizontal = Padding.padding4, vertical = 0.dp),
        contentAlignment = Alignment.Center
    ) {
        // Box stacks all of its children at its center.
        content()
    }
}
