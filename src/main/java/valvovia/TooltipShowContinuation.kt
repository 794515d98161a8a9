package valvovia

import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.MutatePriority

/**
 * Shows the tooltip with the default mutate priority.
 */
@OptIn(ExperimentalFoundationApi::class)
suspend fun BasicTooltipState.showTooltip() = show()

/**
 * Shows the tooltip as a reaction to user input.
 */
@OptIn(ExperimentalFoundationApi::class)
suspend fun BasicTooltipState.showTooltipOnUserInput() = show(MutatePriority.UserInput)
