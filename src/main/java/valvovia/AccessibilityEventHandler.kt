/*
 * Routes a Compose accessibility callback by variant. Variant 0 casts its argument to an
 * AccessibilityEvent and asks the parent of compat.view to send it on that view's behalf,
 * returning the parent's Boolean answer. Any other variant passes a ScrollObservationScope to
 * compat.scheduleScrollEventIfNeeded and returns Unit.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import android.view.accessibility.AccessibilityEvent

import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.compose.ui.platform.ScrollObservationScope

class AccessibilityEventHandler(
    private val compat: AndroidComposeViewAccessibilityDelegateCompat,
    private val variant: Int
) : Function1<Any?, Any?> {
    override fun invoke(event: Any?): Any? {
        when (variant) {
            0 -> {
                val eventPojo = event as AccessibilityEvent
                val eventView = compat.view
                return eventView.getParent().requestSendAccessibilityEvent(eventView, eventPojo)
            }
            else -> {
                compat.scheduleScrollEventIfNeeded(event as ScrollObservationScope)
                return Unit
            }
        }
    }
}
