/*
 * Extends Material's ScrollingViewBehavior so that the scrolling view below an AppBarLayout also
 * changes its height. After the parent class handles a dependency change or a rectangle-on-screen
 * request, adjustHeight sets the child's height to the space from the app bar's bottom edge to the
 * bottom of the CoordinatorLayout. The parent class's return value is passed on unchanged.
 * adjustHeight sits in the companion object, so it can be called without a behavior instance.
 */
package one.premier.uikit.presentationlayer.behaviours

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout

class AppBarScrollingViewHeightBehavior(context: Context, attrs: AttributeSet) :
    AppBarLayout.ScrollingViewBehavior(context, attrs) {

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        val result = super.onDependentViewChanged(parent, child, dependency)
        adjustHeight(parent, child)
        return result
    }

    override fun onRequestChildRectangleOnScreen(
        parent: CoordinatorLayout,
        child: View,
        rectangle: Rect,
        immediate: Boolean
    ): Boolean {
        val result = super.onRequestChildRectangleOnScreen(parent, child, rectangle, immediate)
        adjustHeight(parent, child)
        return result
    }

    companion object {

        fun adjustHeight(parent: CoordinatorLayout, child: View) {
            // Only the first AppBarLayout among the child's dependencies is used. With none, the
            // child is left alone.
            val layoutDependency = parent.getDependencies(child)
                .firstOrNull { dependency -> dependency is AppBarLayout }
            if (layoutDependency != null) {
                val topHeight: Int = parent.height
                // Example: a parent 1000 px tall with the app bar's bottom at 300 gives 700. As
                // the bar collapses and its bottom edge rises, the child grows.
                val height: Int = topHeight - layoutDependency.bottom
                // The layout request is skipped when the height already matches, so callbacks that
                // change nothing cause no extra layout pass.
                if (height != child.height) {
                    child.layoutParams.height = height
                    child.requestLayout()
                }
            }
        }
    }
}
