/*
 * Implements the body of a popup's DisposableEffect as a callable. Each run shows the given
 * PopupLayout, then pushes the dismiss callback, properties, test tag and layout direction into
 * it.
 */
package valvovia

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.`AndroidPopup_androidKt$Popup$2$1$invoke$$inlined$onDispose$1`
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupProperties

/**
 * Effect run by `Popup` inside `DisposableEffect`: shows the [PopupLayout], updates its
 * parameters and returns the popup's dispose handler.
 */
class PopupShowEffect(
    private val popupLayout: PopupLayout,
    private val onDismiss: () -> Unit,
    private val popupProperties: PopupProperties,
    private val testTag: String,
    private val layoutDirection: LayoutDirection,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        popupLayout.show()
        popupLayout.updateParameters(onDismiss, popupProperties, testTag, layoutDirection)
        // The returned dispose result is built around the same popupLayout, tying cleanup to that
        // instance.
        return `AndroidPopup_androidKt$Popup$2$1$invoke$$inlined$onDispose$1`(
           popupLayout
        )
    }
}
