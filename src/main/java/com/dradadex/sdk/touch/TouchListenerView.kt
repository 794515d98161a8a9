/*
 * Passes touch events on to an underlying view after first sending them to gesture detectors. Each
 * touch goes to every detector in a shared registry, and any detector that reports itself
 * triggered marks the tracker as touching. The event is then handed to the first child of the
 * activity's root layout.
 */
package com.dradadex.sdk.touch

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.AbsoluteLayout
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.dradadex.sdk.TouchTracker

class TouchListenerView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    companion object {
        fun addGestureDetector(gestureDetector: GestureDetector) {
            GestureDetectorRegistry.instance.register(gestureDetector)
        }

        fun getActionBarHeight(context: Context): Int = intArrayOf(android.R.attr.actionBarSize).let { textSizeAttr ->
            val array = context.theme.obtainStyledAttributes(textSizeAttr)
            // Gives the theme's action bar size in whole pixels, or 0 when unset, recycling the
            // typed array after the read.
            array.getDimension(0, 0F).toInt().also { array.recycle() }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        try {
            for (gestureDetector in GestureDetectorRegistry.instance.detectors()) {
                gestureDetector.onTouch(event)

                if (gestureDetector.isTriggered()) {
                    TouchTracker.setTouching(true)
                }
            }
            // Expects an Activity context whose content frame's first child is an AbsoluteLayout;
            // any failed cast lands in the catch and reports the touch as unhandled.
            val originalWindow = (context as Activity).findViewById<FrameLayout>(android.R.id.content).getChildAt(0)
            with (originalWindow as AbsoluteLayout) {
                invalidate()
                getChildAt(0).dispatchTouchEvent(event)
            }
            return true
        } catch (e: Exception) {
            return false
        }
    }
}
