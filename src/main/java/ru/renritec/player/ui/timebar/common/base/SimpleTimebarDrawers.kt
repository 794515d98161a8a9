/*
 * Builds one immutable list holding a timeline drawer and then a thumb drawer, using fixed
 * colours. The same list instance is created once and handed to every caller.
 */
package ru.renritec.player.ui.timebar.common.base

import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import ru.renritec.player.ui.timebar.common.api.TimebarComponentDrawer

// default timebar drawers: the timeline and the thumb on top of it
private val drawers = persistentListOf(
    SimpleTimebarTimelineDrawer(
        defaultColor = Color.White.copy(alpha = 0.3f),
        progressColor = Color(0xFF00A1E7),
        bufferedColor = Color.White.copy(alpha = 0.4f),
    ),
    SimpleTimebarThumbDrawer(
        thumbColor = Color(0xFF00A1E7),
        thumbMiddleCorner = Color.White,
    ),
)

/**
 * Returns the shared list each time, so calls allocate no new drawers.
 */
fun getSimpleTimebarDrawers(): ImmutableList<TimebarComponentDrawer> = drawers
