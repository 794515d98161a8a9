/*
 * A single View.OnTouchListener routes each touch to one of eight behaviours chosen by kind,
 * casting target to the type that behaviour needs. Following the listener contract, returning true
 * consumes the event and returning false lets the view keep handling it. Kinds 0 and 1 forward to
 * DivActionBinder.g and DragStartHelper.onTouch. Any kind from 7 upward uses the last branch.
 */
package valvovia

import android.view.MotionEvent
import android.view.View

import androidx.core.view.DragStartHelper

import com.google.android.material.search.SearchView
import com.yandex.div.core.view2.divs.DivActionBinder

import one.premier.handheld.presentationlayer.components.RequestOtpChildComponent
import one.premier.handheld.presentationlayer.components.RequestOtpComponent

import ru.valvoro.tvis.views.VPaidView

class TouchListenerDispatcher(
    private val target: Any,
    private val kind: Int,
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean = when (kind) {
        0 -> DivActionBinder.g(
            target as List<*>,
            v,
            event,
        )
        1 -> (target as DragStartHelper).onTouch(
            v,
            event,
        )
        2 -> run {
            // Only ACTION_UP counts as a tap. The flag is cleared when the previous tap is more
            // than 300 ms old or the clock went backwards. Taps 200 ms apart leave it true while
            // handleTap runs. The event is never consumed.
            val outer = target as AlphaTarget
            if (event.action == MotionEvent.ACTION_UP) {
                val sinceLastTap = System.currentTimeMillis() - outer.lastTapTime
                if (sinceLastTap < 0 || sinceLastTap > 300) {
                    outer.tappedRecently = false
                }
                outer.handleTap()
                outer.tappedRecently = true
                outer.lastTapTime = System.currentTimeMillis()
            }
            false
        }
        3 -> run {
                val component = target as RequestOtpChildComponent
                // Detaches smsCodeInput's touch listener and clears its text and error. It then
                // resets the user number, replays the touch as a click and consumes the event.
                component.binding.smsCodeInput.setOnTouchListener(null)
                component.binding.smsCodeInput.setText(null)
                component.controller.setCurrentUserNumber()
                component.showError(null)
                v.performClick()
                true
            }
        4 -> run {
            val component = target as RequestOtpComponent
            component.binding.smsCodeInput.setOnTouchListener(null)
            component.binding.smsCodeInput.setText(null)
            component.controller.setCurrentUserNumber()
            component.showError(null)
            v.performClick()
            true
        }
        5 -> run {
            val searchView = target as SearchView
            // Focus is cleared and the keyboard hidden only when b() returns true. The touch still
            // passes through.
            if (searchView.b()) {
                searchView.clearFocusAndHideKeyboard()
            }
            false
        }
        6 -> run {
            val vpaidView = target as VPaidView
            // Calls d() and consumes the event only while l is false.
            if (!vpaidView.l) {
                vpaidView.d()
                true
            } else {
                false
            }
        }
        else -> run {
            val vpaidView = target as ru.valvoro.ctc_android_adsdk.view.VPaidView
            // When u is false the event is consumed with no action. When u is true and l is true
            // it passes through. Otherwise f() runs and the event is consumed.
            if (!vpaidView.u) {
                true
            } else if (vpaidView.l) {
                false
            } else {
                vpaidView.f()
                true
            }
        }
    }
}
