// Reads internal members of the foundation flow layout.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.layout.ContextualFlowColumnScopeImpl
import androidx.compose.foundation.layout.ContextualFlowRowScopeImpl
import androidx.compose.foundation.layout.FlowLineInfo
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * A four-argument function that picks one of three call shapes by mode. Each branch casts its
 * arguments, wraps the call to content in trace start and end only while tracing is on, and passes
 * a reshaped changed value. The result of content is dropped and Unit is returned. A wrong
 * argument type throws ClassCastException at the cast.
 */
internal class ComposableLambdaWrapper(
    private val mode: Int,
    private val content: (Any?, Any?, Any?, Any?) -> Any?,
) : (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (mode) {
            0 -> {
                val scope = p1 as PagerScope
                val page = p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int
                if (isTraceInProgress()) {
                    traceEventStart(-1150222873, changed, -1, "one.premier.features.onboardings.impl.presentation.small_banner.BannerSmallPager.<anonymous> (BannerSmallPager.kt:47)")
                }
                // The 0x7e mask keeps bits 1 through 6 and clears bit 0 and every higher bit, so
                // 0xFF becomes 0x7e.
                content(scope, page, composer, changed and 0x7e)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            1 -> {
                val index = p1 as Int
                val info = p2 as FlowLineInfo
                val composer = p3 as Composer
                val changed = p4 as Int
                if (isTraceInProgress()) {
                    traceEventStart(-1677845586, changed, -1, "androidx.compose.foundation.layout.ContextualFlowRow.<anonymous> (ContextualFlowLayout.kt:98)")
                }
                // The row scope takes the line info fields in their declared order.
                val scope = ContextualFlowRowScopeImpl(
                    info.lineIndex,
                    info.positionInLine,
                    info.maxMainAxisSize,
                    info.maxCrossAxisSize,
                )
                // Only the low three bits of changed survive, shifted up three places. For
                // example, 6 becomes 48, and 15 becomes 120 masked down to 112.
                content(scope, index, composer, (changed shl 3) and 0x70)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            else -> {
                // Any mode other than 0 or 1 ends up here.
                val index = p1 as Int
                val info = p2 as FlowLineInfo
                val composer = p3 as Composer
                val changed = p4 as Int
                if (isTraceInProgress()) {
                    traceEventStart(620176540, changed, -1, "androidx.compose.foundation.layout.ContextualFlowColumn.<anonymous> (ContextualFlowLayout.kt:173)")
                }
                val lineIndex = info.lineIndex
                val positionInLine = info.positionInLine
                val maxMainAxisSize = info.maxMainAxisSize
                val maxCrossAxisSize = info.maxCrossAxisSize
                // The column scope takes the cross-axis size before the main-axis size, the
                // reverse of the row branch.
                val scope = ContextualFlowColumnScopeImpl(lineIndex, positionInLine, maxCrossAxisSize, maxMainAxisSize)
                content(scope, index, composer, (changed shl 3) and 0x70)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
        return Unit
    }
}
