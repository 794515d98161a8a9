/*
 * Lays a full-size transparent frame layout over an activity's decor view. The layout passes every
 * key event, touch event and detach to its registered observers before normal dispatch continues.
 * attachObserver is the entry point. On the main dispatcher and under a shared lock, it reuses an
 * overlay already in the decor view or creates and adds one, so repeated calls for one activity
 * share a single overlay. The companion's scope and lock are shared by all activities.
 */
package com.misavel.prevention.mobile_kit.system

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class InputDetectionFrameLayout(context: Context) : FrameLayout(context) {

    interface LayoutObserver {

        fun onKeyEvent(layout: InputDetectionFrameLayout, keyEvent: KeyEvent)

        fun onDetachedFromWindow(layout: InputDetectionFrameLayout)

        fun onTouchEvent(layout: InputDetectionFrameLayout, motionEvent: MotionEvent)
    }

    /**
     * A set, so adding the same observer twice registers it once; membership follows the
     * observer's equals and hashCode.
     */
    private val observers: MutableSet<LayoutObserver> = mutableSetOf()
    var activityName: String? = null
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Iterates a copy so an observer can add or remove observers from inside its callback
        // without a ConcurrentModificationException.
        ArrayList(observers).forEach { it.onKeyEvent(this, event) }
        // Observers only watch: the event still reaches the children, and the result comes from
        // the normal dispatch.
        return super.dispatchKeyEvent(event)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        ArrayList(observers).forEach { it.onTouchEvent(this, event) }
        return super.dispatchTouchEvent(event)
    }

    override fun onDetachedFromWindow() {
        ArrayList(observers).forEach { it.onDetachedFromWindow(this) }
        super.onDetachedFromWindow()
    }

    fun removeObserver(observer: LayoutObserver) {
        observers.remove(observer)
    }

    fun addObserver(observer: LayoutObserver) {
        observers.add(observer)
    }

    companion object {
        private val simpleName = InputDetectionFrameLayout::class.simpleName
        /**
         * Main.immediate runs the launched block at once when the caller is already on the main
         * thread and posts it otherwise; SupervisorJob keeps one failed attach from cancelling the
         * shared scope.
         */
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        /**
         * Serialises attach blocks so that two calls cannot both miss the overlay and each add
         * one.
         */
        private val attachLock = Mutex()

        // Depth-first search for the first descendant that is an instance of the given type.
        private fun findViewOfType(
            viewGroup: ViewGroup,
            type: Class<out View>,
        ): View? {
            // Descendants are searched before the child itself is tested, so a matching ViewGroup
            // is returned only if none of its descendants match; the root passed in is never
            // tested.
            for (i in 0 until viewGroup.childCount) {
                val child = viewGroup.getChildAt(i)
                if (child is ViewGroup) {
                    val foundView = findViewOfType(child, type)
                    if (foundView != null) {
                        return foundView
                    }
                }
                if (type.isInstance(child)) {
                    return type.cast(child)
                }
            }
            return null
        }

        private fun createOverlay(
            activity: Activity,
        ): InputDetectionFrameLayout {
            return InputDetectionFrameLayout(activity).apply {
                layoutParams =
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                    )
                background = activity.resources.getDrawable(android.R.color.transparent)
                activityName = activity.localClassName
                tag = "idfl_tag"
            }
        }

        /**
         * Off the main thread, this returns before the observer is registered, since the work is
         * launched on the main dispatcher; a null activity is ignored.
         */
        fun attachObserver(
            activity: Activity?,
            observer: LayoutObserver,
        ) {
            // Nothing is attached on TV (leanback) devices.
            if (activity != null &&
                !activity.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
            ) {
                scope.launch {
                    attachLock.withLock {
                        val viewGroup = activity.window.decorView as ViewGroup
                        var inputDetectionLayout = findViewOfType(
                            viewGroup,
                            InputDetectionFrameLayout::class.java,
                        ) as InputDetectionFrameLayout?

                        if (inputDetectionLayout != null) {
                            inputDetectionLayout.addObserver(observer)
                        } else {
                            inputDetectionLayout = createOverlay(activity)
                            inputDetectionLayout.addObserver(observer)
                            // Added as the last child, so it is drawn above the decor view's other
                            // children and fills it.
                            viewGroup.addView(inputDetectionLayout)
                        }
                    }
                }
            }
        }
    }
}
