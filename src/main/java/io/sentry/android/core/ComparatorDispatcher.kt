/*
 * Supplies many unrelated orderings through one Comparator, with kind choosing the branch for each
 * compare call. Each branch casts both arguments to its own type, so one instance must only sort
 * elements of that type. Otherwise the cast throws ClassCastException. Apart from kind the
 * comparator keeps no state, so one instance can be shared by many sorts.
 */
package io.sentry.android.core

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem
import androidx.compose.foundation.lazy.layout.PriorityTask
import androidx.compose.ui.node.LayoutNode
import io.sentry.ISpan
import java.io.File
import java.util.Comparator
import valvovia.Mx0
import valvovia.tH1

class ComparatorDispatcher(val kind: Int) : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?) = when (kind) {
        // SpanFrameMetricsCollector
        0 -> {
            // Kind 0 returns 0 for the same span, or when both are null, before any dereference.
            // Exactly one null makes the !! throw.
            val span1 = o1 as ISpan?
            val span2 = o2 as ISpan?
            var siblingsComparison = 0
            if (span1 != span2) {
                siblingsComparison = span1!!.getStartDate().compareTo(span2!!.getStartDate())
                if (siblingsComparison == 0) {
                    // Equal start dates fall back to comparing the span id strings, so two
                    // distinct spans that start together still get a fixed order.
                    siblingsComparison = span1.getSpanContext().getSpanId().toString()
                        .compareTo(span2.getSpanContext().getSpanId().toString())
                }
            }
            siblingsComparison
        }
        // androidx.compose.foundation.lazy.layout.PriorityTask, highest priority first
        1 -> (o2 as PriorityTask).priority compareTo (o1 as PriorityTask).priority
        // Kind 2 sorts ascending by field b.
        2 -> (o1 as Mx0).b compareTo (o2 as Mx0).b
        // most recently modified file first
        3 -> (o2 as File).lastModified() compareTo (o1 as File).lastModified()
        // CrashlyticsReportPersistence, file names in descending order
        4 -> (o2 as File).name.compareTo((o1 as File).name)
        // androidx.media3.exoplayer.trackselection.DefaultTrackSelector, -1 sorts first
        5 -> when (o1 as Int) {
            -1 -> if (o2 as Int == -1) 0 else -1
            else -> if (o2 as Int == -1) 1 else o1 - o2
        }
        // byte arrays: shorter first, then by the first differing byte
        6 -> {
            val a = o1 as ByteArray
            val b = o2 as ByteArray
            if (a.size == b.size) {
                // Bytes are signed, so [1, 2] against [1, 5] gives 2 - 5 = -3, and [1, -1] sorts
                // before [1, 0]. Equal arrays give 0.
                a.indices.firstOrNull { a[it] != b[it] }?.let { a[it] - b[it] } ?: 0
            } else {
                // Example: a 2-byte array against a 4-byte one gives -2 without looking at the
                // contents.
                a.size - b.size
            }
        }
        // LayoutNode: by z-index, then by place order
        7 -> {
            val a = o1 as LayoutNode
            val b = o2 as LayoutNode
            if (a.measurePassDelegate.zIndex == b.measurePassDelegate.zIndex) {
                // Place order only breaks ties between nodes with the same z-index.
                a.placeOrder compareTo b.placeOrder
            } else {
                a.measurePassDelegate.zIndex compareTo b.measurePassDelegate.zIndex
            }
        }
        // LazyLayoutMeasuredItem by index
        8 -> (o1 as LazyLayoutMeasuredItem).index compareTo (o2 as LazyLayoutMeasuredItem).index
        // Kind 9 sorts ascending by field a, using subtraction.
        9 -> (o1 as tH1).a - (o2 as tH1).a
        else -> (o1 as tH1).c.compareTo((o2 as tH1).c)
    }
}
