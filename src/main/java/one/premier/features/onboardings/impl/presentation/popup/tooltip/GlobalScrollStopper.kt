/*
 * Freezes scrolling in an activity's window and lifts the freeze again. enable cancels the gesture
 * in progress, stops every scrolling view under the decor view, waits for a collapsing app bar to
 * settle, and only then adds a full-size ScrollStopperOverlay. disable removes the view tagged
 * "GlobalScrollStopperOverlay", and enable looks up that same tag.
 */
package one.premier.features.onboardings.impl.presentation.popup.tooltip

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ListView
import android.widget.OverScroller
import android.widget.ScrollView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.appbar.AppBarLayout

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.suspendCancellableCoroutine

import valvovia.ScrollStopperOverlay

internal object GlobalScrollStopper {

    /**
     * Depth-first search that stores in reference the first AppBarLayout whose CoordinatorLayout
     * parent has a child using ScrollingViewBehavior. Once the reference is set, every further
     * call returns at once; it stays null when nothing matches.
     */
    fun findScrollingView(
        element: View,
        reference: Ref.ObjectRef<View?>,
    ) {
        if (reference.element != null) return

        when (element) {
            is AppBarLayout -> {
                val parent = element.parent as? CoordinatorLayout
                if (parent != null) {
                    for (child in parent.children) {
                        val params = child.layoutParams as? CoordinatorLayout.LayoutParams
                        if (params?.behavior is AppBarLayout.ScrollingViewBehavior) {
                            reference.element = element
                            return
                        }
                    }
                }
            }
        }

        if (element is ViewGroup) {
            for (i in 0 until element.childCount) {
                val child = element.getChildAt(i)
                findScrollingView(child, reference)
            }
        }
    }

    /**
     * Suspends until SettleAndAwaitOffsetListener, or the listeners it chains, resumes the
     * continuation. The layout request makes the coordinator lay out again, so that a layout pass
     * follows that can report the bar's current offset.
     */
    private suspend fun settleAndAwait(appBarLayout: AppBarLayout) = suspendCancellableCoroutine<Unit> { continuation ->
        appBarLayout.addOnOffsetChangedListener(SettleAndAwaitOffsetListener(appBarLayout, continuation))
        (appBarLayout.parent as? CoordinatorLayout)?.requestLayout()
    }

    /**
     * Visits the whole subtree, so nested scrollers are stopped too. ScrollView and ListView get a
     * zero-velocity fling or a zero-distance scroll in place of their running one.
     */
    fun stopScrolling(view: View) {
        when (view) {
            is RecyclerView -> view.stopScroll()
            is ScrollView -> view.fling(0)
            is ViewPager2 -> (view.getChildAt(0) as? RecyclerView)?.stopScroll()
            is ListView -> view.smoothScrollBy(0, 0)
            is WebView -> {
                // останавливаем внутренний OverScroller WebView через рефлексию
                runCatching {
                    // Any failure of the reflective lookup is swallowed by runCatching, leaving
                    // that WebView's scroll as it was.
                    val scrollerField = WebView::class.java.getDeclaredField("mScroller")
                        .apply { isAccessible = true }
                    val scroller = scrollerField.get(view) as? OverScroller
                    scroller?.abortAnimation()
                }
            }
        }

        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                stopScrolling(view.getChildAt(i))
            }
        }
    }

    fun disable(activity: Activity) {
        val root = activity.window.decorView as ViewGroup
        val overlay = root.findViewWithTag<View>("GlobalScrollStopperOverlay")
        overlay?.let(root::removeView)
    }

    suspend fun enable(activity: Activity) {
        val root = activity.window.decorView as ViewGroup
        // Calling enable again while the overlay is present does nothing.
        if (root.findViewWithTag<View>("GlobalScrollStopperOverlay") != null) return

        // отменяем текущий жест
        val now = SystemClock.uptimeMillis()
        // Dispatched to the root so the view handling the current touch drops its gesture before
        // the scrollers are stopped.
        val cancelEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
        root.dispatchTouchEvent(cancelEvent)
        cancelEvent.recycle()

        stopScrolling(root)

        val scrollingView = Ref.ObjectRef<View?>()
        findScrollingView(root, scrollingView)
        (scrollingView.element as? AppBarLayout)?.let { appBarLayout ->
            settleAndAwait(appBarLayout)
        }

        // Checked again because the tree may have changed while settleAndAwait was suspended.
        if (root.findViewWithTag<View>("GlobalScrollStopperOverlay") == null) {
            val overlay = ScrollStopperOverlay(root.context)
            root.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
