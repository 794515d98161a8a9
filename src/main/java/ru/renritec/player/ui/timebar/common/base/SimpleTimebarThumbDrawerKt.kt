/*
 * Supplies composables with a thumb drawer kept across recompositions, with defaults matching the
 * shared default list. The file-level JvmName fixes the JVM class name of these top-level
 * functions.
 */
@file:JvmName("SimpleTimebarThumbDrawerKt")

package ru.renritec.player.ui.timebar.common.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import ru.renritec.player.ui.timebar.common.api.TimebarComponentDrawer

/**
 * Remembers a drawer of the thumb on the timebar.
 */
@Composable
@Stable
fun rememberSimpleTimebarThumbDrawer(
    thumbColor: Color = Color(0xFF00A1E7),
    thumbMiddleColor: Color = Color.White,
): TimebarComponentDrawer {
    // Both colours are the remember keys. A new drawer is built only when one of them changes;
    // otherwise the stored one is returned.
    return remember(
        thumbColor,
        thumbMiddleColor,
    ) {
        // The thumbMiddleColor argument feeds the drawer's thumbMiddleCorner field, the inner
        // circle colour.
        SimpleTimebarThumbDrawer(
            thumbColor = thumbColor,
            thumbMiddleCorner = thumbMiddleColor,
        )
    }
}
