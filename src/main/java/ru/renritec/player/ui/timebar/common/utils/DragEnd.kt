package ru.renritec.player.ui.timebar.common.utils

import androidx.compose.foundation.interaction.DragInteraction

/**
 * [DragInteraction] marking the end of a drag.
 */
internal class DragEnd : DragInteraction
