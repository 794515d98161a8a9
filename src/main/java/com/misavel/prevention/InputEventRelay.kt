/*
 * Relays input from an InputDetectionFrameLayout attached to the tracked activity to registered
 * lambda observers. Android KeyEvent and MotionEvent values are turned into KeyCode and
 * MotionToolEvent values and handed to the matching observer set. Adding observers and notifying
 * them are synchronized on the relay instance.
 */
package com.misavel.prevention

import android.view.KeyEvent
import android.view.MotionEvent

import com.misavel.prevention.mobile_kit.system.InputDetectionFrameLayout

internal class InputEventRelay : ListenerRegistry, InputDetectionFrameLayout.LayoutObserver {
    /**
     * Sets hold each lambda instance once, so adding the same one again has no effect.
     */
    private val keyObservers = mutableSetOf<(KeyCode) -> Unit>()
    private val motionObservers = mutableSetOf<(MotionToolEvent) -> Unit>()

    @Synchronized
    override fun addListener(observer: (KeyCode) -> Unit) {
        keyObservers.add(observer)
    }

    @Synchronized
    private fun notifyKeyEvent(p:KeyCode) {
        // Observers run while the lock is held, so a slow observer delays other notifications and
        // additions.
        keyObservers.forEach { it.invoke(p) }
    }

    @Synchronized
    private fun notifyMotionEvent(u: MotionToolEvent) {
        motionObservers.forEach { it.invoke(u) }
    }

    override fun register(tracker: ActivityTracker?) {
        InputDetectionFrameLayout.attach(activity = tracker?.activity, observer = this)
    }

    override fun onKeyEvent(frameLayout: InputDetectionFrameLayout, keyEvent: KeyEvent) {
        notifyKeyEvent(KeyCode(keyEvent.keyCode))
    }

    override fun onMotionEvent(frameLayout: InputDetectionFrameLayout, motionEvent: MotionEvent) {
        // Only the tool type of the first pointer, index 0, is passed on; other pointers in the
        // event are ignored.
        notifyMotionEvent(
            MotionToolEvent(
                toolType = motionEvent.getToolType(0)
            )
        )
    }

    override fun onRelease(frameLayout: InputDetectionFrameLayout) {
        // Detaches only from that layout; the registered observer sets are kept.
        frameLayout.removeObserver(this)
    }

    // Registers an observer of motion events.
    @Synchronized
    override fun removeListener(observer: (MotionToolEvent) -> Unit) {
        motionObservers.add(observer)
    }
}
