package gpm.tnt_premier.featureBase.ui.extensions

import android.view.ViewGroup
import androidx.core.widget.NestedScrollView

/**
 * The NestedScrollView counterpart of RecyclerView.onLastVisibleChanged: the scroll view's content
 * is one container whose children are the items, and the callback gets the index of the last child
 * that is completely visible, only when that index changes. It starts at -1, the value when no
 * child is completely visible, so nothing fires until one is.
 */
fun NestedScrollView.onLastVisibleChanged(onLastVisibleChanged: (lastPos: Int) -> Unit) {
    var lastVisiblePosition = -1
    setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { scrollView, _, scrollY, _, _ ->
        val container = scrollView.getChildAt(0) as? ViewGroup ?: return@OnScrollChangeListener
        val visibleTop = scrollY
        val visibleBottom = scrollY + scrollView.height
        var currentPosition = -1
        for (index in 0 until container.childCount) {
            val child = container.getChildAt(index)
            val childTop = container.top + child.top
            val childBottom = container.top + child.bottom
            if (childTop >= visibleTop && childBottom <= visibleBottom) {
                currentPosition = index
            }
        }

        if (lastVisiblePosition == currentPosition) return@OnScrollChangeListener

        lastVisiblePosition = currentPosition
        onLastVisibleChanged(lastVisiblePosition)
    })
}
