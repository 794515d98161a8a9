/*
 * Zero-argument lambda that pushes the captured dismiss callback, popup properties, test tag and
 * layout direction into an existing PopupLayout. Holding the values as fields lets it run later,
 * and each run applies the same captured set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupProperties
import kotlin.jvm.internal.Lambda

class PopupLayoutUpdateLambda(
    val popupLayout: PopupLayout,
    val onDismissRequest: (() -> Unit)?,
    val properties: PopupProperties,
    val testTag: String,
    val layoutDirection: LayoutDirection,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        popupLayout.updateParameters(onDismissRequest, properties, testTag, layoutDirection)
    }
}
