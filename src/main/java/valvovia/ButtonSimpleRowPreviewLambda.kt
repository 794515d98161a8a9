/*
 * Draws one grid cell of a button preview row by calling buttonItem with the given size and type.
 * The caller's kind picks the state: 0 shows Default, 1 shows Disabled, and any other value shows
 * Skeleton. The three branches differ only in their trace key and source label.
 */
package valvovia

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimpleProperties
import one.premier.ui_mobile.molecules.buttonsimple.buttonItem

// Grid cell of the button preview row; kind selects the state the button is shown in.
class ButtonSimpleRowPreviewLambda(
    val size: ButtonSimpleProperties.Size,
    val type: ButtonSimpleProperties.Type,
    val kind: Int
) : Function3<LazyGridItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Example: changed 16 gives 16 and 17 = 16, so parametersChanged is false; changed
                // 17 or 0 gives true.
                val parametersChanged = (changed and 17) != 16
                // When the composer reports that it need not run, the cell's group is skipped and
                // nothing is drawn or traced.
                if (!composer.shouldExecute(parametersChanged, changed and 1)) {
                    composer.skipToGroupEnd()
                    return
                }
                // The trace start and end calls are each guarded by the same check, so they stay
                // paired when tracing is on.
                if (isTraceInProgress()) {
                    traceEventStart(1534795870, changed, -1, "one.premier.ui_mobile.molecules.buttonsimple.buttonRow.<anonymous> (ButtonSimplePreview.kt:71)")
                }
                buttonItem(size, type, ButtonSimpleProperties.State.Default, composer, 384)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            1 -> {
                val parametersChanged = (changed and 17) != 16
                if (!composer.shouldExecute(parametersChanged, changed and 1)) {
                    composer.skipToGroupEnd()
                    return
                }
                if (isTraceInProgress()) {
                    traceEventStart(-368664225, changed, -1, "one.premier.ui_mobile.molecules.buttonsimple.buttonRow.<anonymous> (ButtonSimplePreview.kt:78)")
                }
                buttonItem(size, type, ButtonSimpleProperties.State.Disabled, composer, 384)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            else -> {
                // Any kind other than 0 or 1 lands here, so an unexpected kind still draws a
                // Skeleton button.
                val parametersChanged = (changed and 17) != 16
                if (!composer.shouldExecute(parametersChanged, changed and 1)) {
                    composer.skipToGroupEnd()
                    return
                }
                if (isTraceInProgress()) {
                    traceEventStart(2022842976, changed, -1, "one.premier.ui_mobile.molecules.buttonsimple.buttonRow.<anonymous> (ButtonSimplePreview.kt:85)")
                }
                buttonItem(size, type, ButtonSimpleProperties.State.Skeleton, composer, 384)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
}
