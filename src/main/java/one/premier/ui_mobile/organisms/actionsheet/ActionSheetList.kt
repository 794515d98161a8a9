/*
 * Sealed list variants passed to an action sheet, each wrapping an immutable list of one item
 * kind, so callers can branch exhaustively on the variant.
 */
package one.premier.ui_mobile.organisms.actionsheet

import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.ImmutableList

/**
 * === Модели данных ActionSheet ===
 * Реализации ActionSheetList для передачи списков в action sheet.
 */
@Stable
sealed interface ActionSheetList {
    data class Icons(val items: ImmutableList<ActionSheetItem.Icon>) : ActionSheetList

    data class Checkboxes(val items: ImmutableList<ActionSheetItem.Checkbox>) : ActionSheetList

    /**
     * Only this variant carries selection state, and selectedKey is nullable.
     */
    data class RadioButtons(
        val selectedKey: String?,
        val items: ImmutableList<ActionSheetItem.RadioButton>
    ) : ActionSheetList
}
