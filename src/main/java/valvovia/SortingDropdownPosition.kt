/*
 * Holds where a sorting dropdown is placed: its integer offset, its tail side and the tail's Dp
 * offset.
 */
package valvovia

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

import one.premier.ui_mobile.organisms.actionsheet.ActionSheetProperties

data class SortingDropdownPosition(
    val offset: IntOffset,
    val tailSide: ActionSheetProperties.ContextTailSide,
    val tailOffset: Dp,
)
