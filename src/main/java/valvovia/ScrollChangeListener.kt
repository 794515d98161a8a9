/*
 * Reacts to scroll changes in one of two ways chosen by type. Case 0 refreshes impression tracking
 * and debounces a cleanup on a content details screen, while any other type calls a callback and
 * prunes a list of thresholds using the smallest scroll fraction seen so far.
 */
package valvovia

import android.view.View

import androidx.core.widget.NestedScrollView

import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment

import kotlin.jvm.internal.Ref

import one.premier.video.presentationlayer.adapters.SimpleSectionImpressionHelper

/**
 * Scroll listener whose behaviour is selected by [type] and driven by the four captured arguments.
 */
class ScrollChangeListener(
    @JvmField val type: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
) : View.OnScrollChangeListener {

    @Suppress("UNCHECKED_CAST")
    override fun onScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when (type) {
            0 -> {
                (first as SimpleSectionImpressionHelper).trackItems()
                (second as SimpleSectionImpressionHelper).trackItems()
                (third as ContentDetailsFragment.Holder).onScroll()
                val contentDetailsFragment = fourth as ContentDetailsFragment
                // removeCallbacksAndMessages(null) clears every pending item on the fragment's
                // handler, so the cleanup runs only after 200 ms pass with no further scroll
                // event.
                contentDetailsFragment.handler.removeCallbacksAndMessages(null)
                contentDetailsFragment.handler.postDelayed(CleanupRunnable(contentDetailsFragment, 5), 200L)
            }
            else -> {
                (first as () -> Any?).invoke()
                val thresholds = second as MutableList<Any?>
                // With an empty list nothing is measured or recorded, but the callback above has
                // already run.
                if (thresholds.size == 0) {
                    return
                }
                val nestedScrollView = third as NestedScrollView
                val scrollRange = nestedScrollView.getChildAt(0).measuredHeight - nestedScrollView.measuredHeight
                // For example, a child height of 3000 and a view height of 1000 give a range of
                // 2000, so scrollY 500 yields a fraction of 0.25. A range of 0 gives NaN or
                // Infinity from float division, not an exception.
                val minFraction = fourth as Ref.FloatRef
                // Fraction of the scrollable range that has been scrolled so far.
                val fraction = scrollY.toFloat() / scrollRange.toFloat()
                if (fraction < minFraction.element) {
                    minFraction.element = fraction
                }
                CollectionUtils2.removeAll(thresholds, MinFractionFilter(minFraction, fraction, 1))
            }
        }
    }
}
