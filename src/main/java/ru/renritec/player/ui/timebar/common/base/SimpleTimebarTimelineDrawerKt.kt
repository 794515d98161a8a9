/*
 * Supplies composables with a timeline drawer kept across recompositions. Its defaults equal the
 * timeline colours in the shared default list. It returns the concrete drawer type rather than the
 * interface.
 */
@file:JvmName("SimpleTimebarTimelineDrawerKt")

package ru.renritec.player.ui.timebar.common.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

/**
 * Remembers a drawer of the simple timeline on the timebar.
 */
@Composable
@Stable
fun rememberSimpleTimebarTimelineDrawer(
    defaultColor: Color = Color.White.copy(alpha = 0.3f),
    progressColor: Color = Color(0xFF00A1E7),
    bufferedColor: Color = Color.White.copy(alpha = 0.4f),
): SimpleTimebarTimelineDrawer {
    // The three colours are the remember keys, so the drawer is rebuilt only when one of them
    // changes.
    return remember(
        defaultColor,
        progressColor,
        bufferedColor,
    ) {
        // The drawer keeps only its colours, so a reused instance paints from whatever stateInfo
        // each draw call receives.
        SimpleTimebarTimelineDrawer(
            defaultColor = defaultColor,
            progressColor = progressColor,
            bufferedColor = bufferedColor,
        )
    }
}
