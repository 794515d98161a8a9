/*
 * Collects touch input from InputDetectionFrameLayout and republishes it as TouchEvent objects to
 * registered listeners. Activity changes attach this collector as an observer of the new activity,
 * and it removes itself when the layout detaches. The listener set is guarded by the object's
 * lock, so adding, removing and dispatching do not interleave.
 */
package com.misavel.prevention

import android.app.Activity
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import com.misavel.prevention.mobile_kit.system.InputDetectionFrameLayout

internal class TouchEventCollector : TouchEventPublisher,
    InputDetectionFrameLayout.LayoutObserver {

    /**
     * Because this is a set, registering the same lambda instance twice stores it once, and one
     * removal drops it.
     */
    private val listeners = mutableSetOf<((TouchEvent) -> Unit)>()

    @Synchronized
    override fun addListener(observer: (TouchEvent) -> Unit) {
        listeners.add(observer)
    }

    @Synchronized
    override fun removeListener(observer: (TouchEvent) -> Unit) {
        listeners.remove(observer)
    }

    @Synchronized
    fun dispatchEvent(event: TouchEvent) {
        // Listeners run while the lock is held, so a listener that blocks delays registration
        // calls from other threads.
        listeners.forEach { listener -> listener(event) }
    }

    override fun onActivityChanged(activityTracker: ActivityTracker?) {
        attachToActivity(activityTracker?.activity)
    }

    override fun onTouchEvent(frameLayout: InputDetectionFrameLayout, motionEvent: MotionEvent) {
        // Only down, up and move are reported. Cancel and pointer-specific actions fall into
        // Unknown and are dropped just below.
        val elementType = when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                TouchEventType.OnDown
            }

            MotionEvent.ACTION_UP -> {
                TouchEventType.OnSingleTapUp
            }

            MotionEvent.ACTION_MOVE -> {
                TouchEventType.OnMove
            }

            else -> {
                TouchEventType.Unknown
            }
        }
        if (elementType == TouchEventType.Unknown) {
            return
        }

        val eventTimeMillis = motionEvent.getEventTimeMillis()

        // The event time comes from the elapsed-realtime clock and the server time comes from the
        // wall clock. elementId is always the literal Unknown.
        this.dispatchEvent(
            TouchEvent(
                eventDateTime = eventTimeMillis,
                serverDateTime = System.currentTimeMillis(),
                activityName = frameLayout.activityName,
                elementId = "Unknown",
                elementType = elementType,
                x = motionEvent.x,
                y = motionEvent.y,
                pressure = motionEvent.pressure,
                size = motionEvent.size
            )
        )
    }

    override fun onKeyEvent(frameLayout: InputDetectionFrameLayout, keyEvent: KeyEvent) {
    }

    override fun onDetached(frameLayout: InputDetectionFrameLayout) {
        frameLayout.removeObserver(this)
    }

    fun attachToActivity(activity: Activity?) {
        InputDetectionFrameLayout.addObserver(activity, this)
    }

    // Maps the event's uptime-based timestamp onto the elapsed-realtime clock.
    fun MotionEvent.getEventTimeMillis(): Long {
        // Example: uptime 10,000 and eventTime 9,950 give a delta of 50. With elapsedRealtime at
        // 15,000, the result is 14,950.
        val deltaMillis = SystemClock.uptimeMillis() - eventTime
        return SystemClock.elapsedRealtime() - deltaMillis
    }
}
