/*
 * Mirrors each checkbox toggle of a multi-choice AlertDialog into checkedItems and a shared
 * counter, and enables the positive button only while at least one item is checked.
 */
package valvovia

import android.app.AlertDialog
import android.content.DialogInterface

import kotlin.jvm.internal.Ref

/**
 * Обработчик кликов по чекбоксам
 * Обновляет checkedItems и текущее количество выбранных элементов
 *
 */
class CheckedItemsClickListener(
    val checkedItems: BooleanArray,
    val selectedCount: Ref.IntRef,
) : DialogInterface.OnMultiChoiceClickListener {
    override fun onClick(dialog: DialogInterface, which: Int, isChecked: Boolean) {
        checkedItems[which] = isChecked
        // Counts up on check and down on uncheck; for example, check, check, uncheck leaves 1, so
        // the button stays enabled.
        selectedCount.element += if (isChecked) 1 else -1

        (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).isEnabled =
            selectedCount.element > 0
    }
}
