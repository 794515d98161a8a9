/*
 * Groups the thumb, timeline and segment colors and sizes of a timebar into one immutable value
 * with defaults.
 */
package ru.renritec.player.ui.timebar.renritec.style

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The focused thumb, progress and focused-with-progress segment colors default to thumbColor, so
 * changing only thumbColor recolors all four.
 */
@Immutable
public data class RenritecTimebarStyle(
    val thumbColor: Color = Color(0xFF1EABE9),
    val thumbFocusedColor: Color = thumbColor,

    val thumbRadiusDefault: Dp = 6.dp,
    val thumbRadiusFocused: Dp = 9.dp,

    val timelineThickness: Dp = 2.dp,
    val timelineDefaultColor: Color = Color.White.copy(alpha = 0.3f),
    val timelineBufferedColor: Color = Color.White.copy(alpha = 0.4f),
    val timelineProgressColor: Color = thumbColor,

    val timelineSegmentFocusedColor: Color = Color.White,
    val timelineSegmentFocusedWithProgressColor: Color = thumbColor,
    val timelineSegmentFocusSizeFraction: Float = 2f,
    val timelineSpaceBetweenSegments: Dp = 1.dp,
)
