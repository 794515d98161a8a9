/*
 * Marker interaction type for a horizontal drag, carrying no data.
 */
package ru.renritec.player.ui.timebar.common.utils

import androidx.compose.foundation.interaction.DragInteraction

internal class HorizontalDrag : DragInteraction
