@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.window.PopupLayout
import kotlin.jvm.internal.Ref

/**
 * Recalculates the popup's position with the popup's position provider
 * and stores the result in [position].
 */
internal class PopupPositionLambda(
    val position: Ref.LongRef,
    val popupLayout: PopupLayout,
    val positionRect: IntRect,
    val windowSize: IntSize,
    val originalPopupContentSize: IntSize,
) : Function0<Unit> {
    /**
     * Provider and layout direction are read on every call, so changes after construction apply on
     * the next invoke; each call overwrites the previous position.
     */
    override fun invoke() {
        // 1. Get the popup's position provider
        val provider = popupLayout.positionProvider
        // 2. Get the layout direction of the parent
        val layoutDirection = popupLayout.parentLayoutDirection

        // 3. Recalculate the absolute popup position
        val newPosition = provider.calculatePosition(
            positionRect,
            windowSize,
            layoutDirection,
            originalPopupContentSize
        )

        // 4. Update the ref state
        position.element = newPosition.packedValue
    }
}
